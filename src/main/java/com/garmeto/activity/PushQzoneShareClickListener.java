/*
 * Shares push detail content to Qzone, choosing the path by whether Qzone is already authorized.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class PushQzoneShareClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushQzoneShareClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With stored authorization the share goes out at once and PushQzoneShareResultListener
        // reports it; otherwise PushQzoneAuthListener verifies first and shares on success.
        if (OauthHelper.isAuthenticated(this.activity.context, SHARE_MEDIA.QZONE)) {
            this.activity.shareService.directShare(this.activity.context,
                    SHARE_MEDIA.QZONE,
                    new PushQzoneShareResultListener(this));
        } else {
            this.activity.shareService.doOauthVerify(this.activity.context,
                    SHARE_MEDIA.QZONE,
                    new PushQzoneAuthListener(this));
        }
    }
}
