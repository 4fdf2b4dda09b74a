/*
 * Shares to Tencent after checking stored OAuth state. When already authorised it shares at once
 * via TencentShareResultListener; otherwise TencentAuthListener runs authorisation and shares on
 * completion.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class TencentShareClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	TencentShareClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.TENCENT)) {
			activity.socialService.directShare(activity.context, SHARE_MEDIA.TENCENT, new TencentShareResultListener(
					this));
		} else {
			// No SSO handler is configured here, unlike the Sina path.
			activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.TENCENT, new TencentAuthListener(this));
		}
	}
}
