/*
 * Starts a new PushUserUpdateTask for every message it receives, so each message sent produces one
 * user-info update request.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

class PushUserUpdateHandler extends Handler
{
    final PushDetailActivity activity;

    PushUserUpdateHandler(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        new PushUserUpdateTask(activity, activity.context)
                .execute();
    }
}
