package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Starts InfoDetailUserInfoUpdateTask.
 */
class InfoDetailUserInfoUpdateHandler extends Handler {

    final InfoDetailActivity activity;

    InfoDetailUserInfoUpdateHandler(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message starts a new InfoDetailUserInfoUpdateTask; the message content is ignored.
        new InfoDetailUserInfoUpdateTask(activity, activity.context).execute();
    }
}
