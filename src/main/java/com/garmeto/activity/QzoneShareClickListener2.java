package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

/**
 * Shares to Qzone from the lesson screen, authorizing first when no stored Qzone authorization
 * exists.
 */
class QzoneShareClickListener2 implements View.OnClickListener {
    final LessonDetailActivity activity;

    QzoneShareClickListener2(LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A stored authorization lets the share skip the login step; otherwise the share waits for
        // QzoneAuthListener3 to complete.
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QZONE)) {
            this.activity.socialService.directShare(this.activity.context,
                    SHARE_MEDIA.QZONE,
                    new QzoneShareResultListener(this));
        } else {
            activity.socialService.doOauthVerify(activity.context,
                    SHARE_MEDIA.QZONE,
                    new QzoneAuthListener3(this));
        }
    }
}
