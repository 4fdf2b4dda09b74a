/*
 * On a click, shares directly to WeChat Moments with no authorization check, unlike the QQ and
 * Sina share listeners.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares directly to WeChat Moments.
 */
class InfoDetailWeixinCircleShareClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailWeixinCircleShareClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result listener ignores the outcome, so no toast follows.
        activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN_CIRCLE, new InfoDetailWeixinCircleShareResultListener(this));
    }
}
