package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Starts InfoSyncTask.
 */
class LoadHandler extends Handler {

    final InfoDetailActivity activity;

    LoadHandler(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message starts a new InfoSyncTask; the message content is ignored.
        new InfoSyncTask(activity, activity.context).execute();
    }
}
