/*
 * Handler that dismisses the list detail activity's loading dialog when any message arrives; it
 * does not look at the message content.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

class ListDetailDismissHandler extends Handler {
    final ListDetailActivity activity;

    ListDetailDismissHandler(ListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.loadingDialog.dismiss();
    }
}
