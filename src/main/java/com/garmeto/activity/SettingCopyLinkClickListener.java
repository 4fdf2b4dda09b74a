/*
 * Copies a fixed download link to the system clipboard and confirms with a short toast, both
 * through the settings activity's context.
 */
package com.garmeto.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SettingCopyLinkClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingCopyLinkClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clip = (ClipboardManager) activity.context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// setText on ClipboardManager replaces whatever text the clipboard held before.
		clip.setText("http://www.app-download.example/download.html");
		Toast.makeText(activity.context, "链接已复制", Toast.LENGTH_SHORT).show();
	}
}
