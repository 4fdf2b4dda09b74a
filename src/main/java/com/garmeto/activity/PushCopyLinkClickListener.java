/*
 * Copies the push detail activity's url to the system clipboard and confirms the copy with a short
 * toast.
 */
package com.garmeto.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class PushCopyLinkClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushCopyLinkClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clipboard service is cast to android.content.ClipboardManager, whose setText takes
        // the URL as plain text.
        ClipboardManager cmb = (ClipboardManager) this.activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(this.activity.url);
        Toast.makeText(this.activity.context, "链接已复制", Toast.LENGTH_SHORT).show();
    }
}
