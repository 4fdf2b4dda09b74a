/*
 * Hides the push detail activity's loading indicator for any message it receives, whatever its
 * what or content.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

class PushDismissHandler extends Handler
{
    final PushDetailActivity activity;

    PushDismissHandler(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        activity.hideLoading();
    }
}
