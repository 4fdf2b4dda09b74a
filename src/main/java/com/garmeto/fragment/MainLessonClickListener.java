package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.LessonActivity;

/**
 * Click handler that opens LessonActivity, its result going to the host activity, and toggles
 * popup 3.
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
		// Started from the activity with code 1001, whose result MainTabActivity hands to the
		// fragment's onResult, as the "more" button does.
		fragment.getActivity().startActivityForResult(i, 1001);
		fragment.showPopup(3);
	}

}
