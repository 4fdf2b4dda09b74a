/*
 * Shows a toast for the Qzone share made right after authorization: code 200 gives the success
 * text and any other code the failure text. It reaches the context through
 * authListener.clickListener.activity, so it depends on the whole chain that
 * PushQzoneShareClickListener builds.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class PushQzoneAuthShareResultListener implements SocializeListeners.SnsPostListener {
    final PushQzoneAuthListener authListener;

    PushQzoneAuthShareResultListener(PushQzoneAuthListener pushQzoneAuthListener) {
        authListener = pushQzoneAuthListener;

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
