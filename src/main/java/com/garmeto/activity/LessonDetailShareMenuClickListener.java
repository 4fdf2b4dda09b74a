/*
 * Binds a view to toggleMenu(shareMenuAnchor), so each click flips the share menu. Whether the
 * menu is open is tracked by the activity, not by this listener.
 */
package com.garmeto.activity;

import android.view.View;

/**
 * Same effect as LessonDetailShareCloseClickListener: toggles the share menu.
 */
class LessonDetailShareMenuClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailShareMenuClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.toggleMenu(activity.shareMenuAnchor);
	}
}
