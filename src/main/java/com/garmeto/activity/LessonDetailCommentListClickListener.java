/*
 * Opens InfoCommentListActivity for the current lesson, passing only activity.newsId under the
 * newsid key, the same key CommentWriteClickListener uses for the editor.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

class LessonDetailCommentListClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailCommentListClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, InfoCommentListActivity.class);
		intent.putExtra("newsid", activity.newsId);
		activity.startActivity(intent);
	}
}
