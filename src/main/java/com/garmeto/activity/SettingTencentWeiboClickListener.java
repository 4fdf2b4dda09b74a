/*
 * Tencent Weibo share button: if OauthHelper reports stored authorization the share starts at
 * once, otherwise doOauthVerify runs first and SettingTencentWeiboAuthListener starts the share
 * once it completes.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class SettingTencentWeiboClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingTencentWeiboClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.TENCENT)) {
			// This path reports to SettingTencentWeiboShareResultListener; the post-authorization
			// path uses a separate result listener with the same toasts.
			activity.socialService.directShare(activity.context, SHARE_MEDIA.TENCENT, new SettingTencentWeiboShareResultListener(this));
		} else {
			activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.TENCENT, new SettingTencentWeiboAuthListener(this));
		}
	}

}
