/*
 * Toggles the menu anchored at loginIcon, the same call CommentWriteClickListener makes for
 * unbound users, so one tap closes a menu that is open.
 */
package com.garmeto.activity;

import android.view.View;

class LessonDetailLoginCloseClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailLoginCloseClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.toggleMenu(activity.loginIcon);
	}
}
