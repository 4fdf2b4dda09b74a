/*
 * Last step of the lesson detail QQ share chain, which runs after authorization has succeeded.
 * When the post completes with code 200 it shows a success toast, and any other code gives a
 * failure toast. It reaches the context through authListener, then its clickListener, then the
 * activity, so every link in that chain must stay set.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Reports the outcome of the share started by LessonDetailQqShareAuthListener, reaching the context
 * through its chain of owners.
 */
class LessonDetailQqAuthShareResultListener implements SocializeListeners.SnsPostListener {
    final LessonDetailQqShareAuthListener authListener;

    LessonDetailQqAuthShareResultListener(LessonDetailQqShareAuthListener authListener) {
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
