package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.LessonActivity;

/**
 * Click handler that opens LessonActivity from the fragment and shows popup 3.
 */
class MainLessonClickListener implements View.OnClickListener {

	final MainFragment fragment;

	MainLessonClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final Intent i = new Intent();
		i.setClass(fragment.rootView.getContext(), LessonActivity.class);
		// Started from the fragment, so the result with code 3032 comes back to the fragment.
		fragment.startActivityForResult(i, 3032);
		fragment.showPopup(3);
	}

}
