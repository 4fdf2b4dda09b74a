package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares directly to WeChat.
 */
class WeixinShareClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    WeixinShareClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shares straight to WeChat, without checking authorization. The result listener does
        // nothing.
        activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN, new WeixinShareResultListener(this));
    }
}
