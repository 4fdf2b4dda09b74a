/*
 * Listener for the SMS share whose start and completion callbacks are both empty. Unlike the QQ,
 * Qzone and Tencent paths, the SMS path shows no result toast.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushSmsShareResultListener implements SocializeListeners.SnsPostListener {
    final PushSmsShareClickListener clickListener;

    PushSmsShareResultListener(PushSmsShareClickListener pushSmsShareClickListener) {
        clickListener = pushSmsShareClickListener;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {}
}
