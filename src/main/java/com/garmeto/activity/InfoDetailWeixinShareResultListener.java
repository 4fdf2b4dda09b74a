/*
 * Receives the WeChat share callbacks and ignores them, so no success or failure message is shown.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * WeChat share result; ignored.
 */
class InfoDetailWeixinShareResultListener implements SnsPostListener {

    /**
     * Kept only as a link back to the click listener; nothing here reads it.
     */
    final InfoDetailWeixinShareClickListener parent;

    InfoDetailWeixinShareResultListener(InfoDetailWeixinShareClickListener parent) {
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
