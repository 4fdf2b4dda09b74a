/*
 * Click handler that opens LessonActivity from the host activity with request code 1001, so the
 * result is delivered to the activity and not to the fragment. Unlike the lesson button, it
 * toggles no popup.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.LessonActivity;

class MainLessonResultClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainLessonResultClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final Intent i = new Intent();
		i.setClass(fragment.rootView.getContext(), LessonActivity.class);
		fragment.getActivity().startActivityForResult(i, 1001);
	}
	
}
