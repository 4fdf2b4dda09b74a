/*
 * On a click, shares directly to WeChat with no authorization check, unlike the QQ and Sina
 * listeners. InfoDetailWeixinShareResultListener ignores the outcome.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares directly to WeChat.
 */
class InfoDetailWeixinShareClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailWeixinShareClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN, new InfoDetailWeixinShareResultListener(this));
    }
}
