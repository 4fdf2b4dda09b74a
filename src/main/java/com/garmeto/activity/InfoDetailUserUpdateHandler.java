package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Starts InfoDetailUserUpdateTask.
 */
class InfoDetailUserUpdateHandler extends Handler {

    /**
     * The activity is held for the handler's lifetime; each task uses its context and dbHelper.
     */
    final InfoDetailActivity activity;

    InfoDetailUserUpdateHandler(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message starts a new InfoDetailUserUpdateTask; the message content is ignored.
        new InfoDetailUserUpdateTask(activity, activity.context).execute();
    }
}
