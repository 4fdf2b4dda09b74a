/*
 * Chooses between two QQ flows by checking stored OAuth state on each click. Unlike the QQ login
 * listener it configures no SSO handler, so it uses whatever socialService configuration is
 * already in place.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

/**
 * Shares to QQ when already authorised; otherwise runs QQ authorisation through
 * LessonDetailQqShareAuthListener.
 */
class QqShareOrAuthClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	QqShareOrAuthClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QQ)) {
			// The success and failure toasts come from LessonDetailQqShareResultListener.
			activity.socialService.directShare(activity.context, SHARE_MEDIA.QQ, new LessonDetailQqShareResultListener(this));
		} else {
			activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.QQ, new LessonDetailQqShareAuthListener(this));
		}
	}
}
