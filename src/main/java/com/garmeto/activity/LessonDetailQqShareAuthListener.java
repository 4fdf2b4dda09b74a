/*
 * Handles the QQ authorization result for a lesson detail share. On success it shares straight to
 * QQ through the activity's social service and hands the outcome to
 * LessonDetailQqAuthShareResultListener. An error or a cancel shows a toast, and no share follows.
 * It keeps the click listener that started the flow and reaches the activity through it.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class LessonDetailQqShareAuthListener implements SocializeListeners.UMAuthListener {
    final QqShareOrAuthClickListener clickListener;

    LessonDetailQqShareAuthListener(QqShareOrAuthClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * After authorization succeeds this shares to QQ.
     */
    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        clickListener.activity.socialService.directShare(clickListener.activity.context,
                SHARE_MEDIA.QQ,
                new LessonDetailQqAuthShareResultListener(this));
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(clickListener.activity.context, "QQ授权错误",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(clickListener.activity.context, "QQ授权取消",
                Toast.LENGTH_SHORT).show();
    }
}
