package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Hides the loading dialog.
 */
class InfoDetailDismissHandler extends Handler {

    final InfoDetailActivity activity;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it.
     */
    InfoDetailDismissHandler(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the thread whose Looper this handler is bound to.
        activity.hideLoading();
    }
}
