/*
 * Qzone version of the lesson detail authorization flow. It is used only when
 * LessonDetailQzoneShareClickListener finds no stored Qzone authorization. A successful verify
 * calls directShare for QZONE at once, and LessonDetailQzoneAuthShareResultListener reports the
 * outcome. An error or a cancel ends the flow with a toast and no share.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles Qzone authorization started by LessonDetailQzoneShareClickListener and shares as soon as
 * it succeeds.
 */
class LessonDetailQzoneAuthListener implements SocializeListeners.UMAuthListener {
    final LessonDetailQzoneShareClickListener clickListener;

    LessonDetailQzoneAuthListener(LessonDetailQzoneShareClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // The returned Bundle is not read; only the fact that authorization completed starts the
        // share.
        clickListener.activity.socialService.directShare(clickListener.activity.context,
                SHARE_MEDIA.QZONE,
                new LessonDetailQzoneAuthShareResultListener(this));
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(clickListener.activity.context, "QQzone授权错误",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(clickListener.activity.context, "QQzone授权取消",
                Toast.LENGTH_SHORT).show();
    }
}
