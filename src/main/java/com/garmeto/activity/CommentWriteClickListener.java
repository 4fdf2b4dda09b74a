/*
 * Handles the comment-write button on the lesson detail screen. A bound user is sent to
 * InfoWriteActivity with the article's details; anyone else has the menu anchored at loginIcon
 * toggled instead.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

class CommentWriteClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	CommentWriteClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only a bound session reaches the editor.
		if (activity.isBound) {
			Intent intent = new Intent();
			intent.setClass(activity.context, InfoWriteActivity.class);
			// The editor receives the url, title, imageurl and newsid extras under these keys.
			intent.putExtra("url", activity.url);
			intent.putExtra("title", activity.title);
			intent.putExtra("imageurl", activity.imageUrl);
			intent.putExtra("newsid", activity.newsId);
			activity.startActivity(intent);
		} else {
			// Unbound users get the same menu toggle that LessonDetailLoginCloseClickListener
			// performs, so no editor opens.
			activity.toggleMenu(activity.loginIcon);
		}
	}
}
