/*
 * Copies the lesson's url to the system clipboard and confirms with a short toast.
 */
package com.garmeto.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class LessonDetailCopyLinkClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailCopyLinkClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Replaces whatever the clipboard held with the url as plain text; a null url is passed
		// through unchanged.
		clipboard.setText(activity.url);
		Toast.makeText(activity.context, "链接已复制", Toast.LENGTH_SHORT).show();
	}
}
