/*
 * Closes the favourite-lessons screen by finishing its activity when the bound view is clicked.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FavLessonCloseClickListener implements OnClickListener {

	final FavLessonActivity activity;

	FavLessonCloseClickListener(FavLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
