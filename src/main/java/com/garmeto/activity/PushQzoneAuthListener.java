/*
 * Handles Qzone authorization for a push detail share, which PushQzoneShareClickListener started
 * because no stored authorization existed. On success it shares to QZONE through the activity's
 * share service and passes the result to PushQzoneAuthShareResultListener. An error or a cancel
 * shows a toast, and no share follows.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class PushQzoneAuthListener implements SocializeListeners.UMAuthListener {
    final PushQzoneShareClickListener clickListener;

    PushQzoneAuthListener(PushQzoneShareClickListener pushQzoneShareClickListener) {
        clickListener = pushQzoneShareClickListener;

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // The returned Bundle is not read; the share starts because authorization completed.
        clickListener.activity.shareService.directShare(clickListener.activity.context,
                SHARE_MEDIA.QZONE,
                new PushQzoneAuthShareResultListener(this));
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
