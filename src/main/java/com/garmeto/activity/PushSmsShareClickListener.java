/*
 * Shares push detail content by SMS. There is no authorization check on this path, so directShare
 * is called at once with PushSmsShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class PushSmsShareClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushSmsShareClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareService.directShare(this.activity.context,
                SHARE_MEDIA.SMS,
                new PushSmsShareResultListener(this));
    }
}
