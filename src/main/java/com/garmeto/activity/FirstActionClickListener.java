package com.garmeto.activity;

import android.view.View;

/**
 * Opens or closes the menu anchored at shareMenuAnchor.
 */
class FirstActionClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	FirstActionClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.toggleMenu(activity.shareMenuAnchor);
	}
}
