package com.garmeto.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the article link to the clipboard.
 */
class InfoDetailCopyLinkClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailCopyLinkClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The system service and the toast both use activity.context, not the activity, so that field
     * must be set before any click.
     */
    @Override
    public void onClick(View v) {
        ((ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setText(activity.detailUrl);
        // The clipboard gets activity.detailUrl as it stands at click time.
        Toast.makeText(activity.context, "\u94fe\u63a5\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
    }
}
