/*
 * Reports the result of the Qzone share that LessonDetailQzoneAuthListener starts right after
 * authorization. Code 200 shows a success toast and any other code a failure toast. The context
 * comes from authListener.clickListener.activity.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class LessonDetailQzoneAuthShareResultListener implements SocializeListeners.SnsPostListener {
    final LessonDetailQzoneAuthListener authListener;

    LessonDetailQzoneAuthShareResultListener(LessonDetailQzoneAuthListener authListener) {
        this.authListener = authListener;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            Toast.makeText(authListener.clickListener.activity.context, "QQ分享成功",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(authListener.clickListener.activity.context, "QQ分享失败",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
