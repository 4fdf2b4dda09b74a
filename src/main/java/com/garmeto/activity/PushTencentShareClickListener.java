/*
 * Shares push detail content to Tencent Weibo, choosing the path by whether that platform is
 * already authorized.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class PushTencentShareClickListener implements View.OnClickListener {
    final PushDetailActivity activity;

    PushTencentShareClickListener(PushDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With stored authorization the share goes out at once and PushTencentShareResultListener
        // reports it; otherwise PushTencentAuthListener verifies first and shares only on success.
        if (OauthHelper.isAuthenticated(this.activity.context, SHARE_MEDIA.TENCENT)) {
            this.activity.shareService.directShare(this.activity.context,
                    SHARE_MEDIA.TENCENT,
                    new PushTencentShareResultListener(this));
        } else {
            this.activity.shareService.doOauthVerify(this.activity.context,
                    SHARE_MEDIA.TENCENT,
                    new PushTencentAuthListener(this));
        }
    }
}
