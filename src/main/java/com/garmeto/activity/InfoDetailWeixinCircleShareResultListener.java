/*
 * Receives the WeChat Moments share callbacks and ignores them, so the user sees no success or
 * failure message.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * WeChat Moments share result; ignored.
 */
class InfoDetailWeixinCircleShareResultListener implements SnsPostListener {

    /**
     * Kept only as a link back to the click listener; nothing here reads it.
     */
    final InfoDetailWeixinCircleShareClickListener parent;

    InfoDetailWeixinCircleShareResultListener(InfoDetailWeixinCircleShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode,
                           SocializeEntity data) {
    }
}
