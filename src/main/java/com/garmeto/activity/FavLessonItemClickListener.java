package com.garmeto.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Item clicks in the favourite lessons list are received here, and nothing is done with them.
 */
class FavLessonItemClickListener implements OnItemClickListener {

	final FavLessonActivity activity;

	FavLessonItemClickListener(FavLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

}
