/*
 * Toggles the share menu anchored at shareMenuAnchor. LessonDetailShareMenuClickListener makes the
 * identical call, so either view opens or closes it.
 */
package com.garmeto.activity;

import android.view.View;

class LessonDetailShareCloseClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailShareCloseClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.toggleMenu(activity.shareMenuAnchor);
	}
}
