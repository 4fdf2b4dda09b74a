/*
 * Starts a Qzone share from the lesson detail screen, choosing between two listener chains.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class LessonDetailQzoneShareClickListener implements View.OnClickListener {
    final LessonDetailActivity activity;

    LessonDetailQzoneShareClickListener(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A stored authorization lets the share skip the login step; otherwise the share waits for
        // LessonDetailQzoneAuthListener to complete.
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QZONE)) {
            // Already authorized: QzoneShareResultListener reports the result, and it keeps this
            // click listener so it can reach the context.
            this.activity.socialService.directShare(this.activity.context,
                    SHARE_MEDIA.QZONE,
                    new QzoneShareResultListener(this));
        } else {
            // Not authorized: the share happens later inside
            // LessonDetailQzoneAuthListener.onComplete, or not at all if verification fails or is
            // cancelled.
            activity.socialService.doOauthVerify(activity.context,
                    SHARE_MEDIA.QZONE,
                    new LessonDetailQzoneAuthListener(this));
        }
    }
}
