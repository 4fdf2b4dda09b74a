package com.garmeto.activity;

import android.view.View;

/**
 * Same effect as FirstActionClickListener: toggles the share menu.
 */
class ThirdActionClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	ThirdActionClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.toggleMenu(activity.shareMenuAnchor);
	}
}
