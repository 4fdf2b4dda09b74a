package com.garmeto.activity;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the article link to the clipboard.
 */
class CopyLinkClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    CopyLinkClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((ClipboardManager) activity.context.getSystemService("clipboard"))
                .setText(activity.detailUrl);
        // Toast duration 0 is Toast.LENGTH_SHORT. The clipboard gets activity.detailUrl as it
        // stands at click time.
        Toast.makeText(activity.context, "\u94fe\u63a5\u5df2\u590d\u5236", 0).show();
    }
}
