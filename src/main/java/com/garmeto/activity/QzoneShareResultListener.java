/*
 * Reports the Qzone share that LessonDetailQzoneShareClickListener sends directly when Qzone
 * authorization is already stored. Code 200 gives a success toast and any other code a failure
 * toast. The context is that of the lesson detail activity, reached through the click listener.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class QzoneShareResultListener implements SocializeListeners.SnsPostListener {
    final LessonDetailQzoneShareClickListener clickListener;

    QzoneShareResultListener(LessonDetailQzoneShareClickListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            Toast.makeText(clickListener.activity.context, "QQzone分享成功",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(clickListener.activity.context, "QQzone分享失败",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
