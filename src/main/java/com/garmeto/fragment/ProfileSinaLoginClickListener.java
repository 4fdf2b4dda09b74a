/*
 * Sina sign-in button. It shows the loading view and configures Sina SSO and a follow. If the SDK
 * already holds Sina authorization, it fetches platform info into ProfileSinaDataListener;
 * otherwise it runs OAuth into ProfileSinaAuthListener. On success, either path ends by starting
 * ProfileLoginTask.
 */
package com.garmeto.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

class ProfileSinaLoginClickListener implements View.OnClickListener {
	final ProfileFragment fragment;

	ProfileSinaLoginClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.showLoading();

		fragment.socialService.getConfig()
				.setSsoHandler(new SinaSsoHandler());
		fragment.socialService.getConfig().openSinaSso();
		fragment.socialService.getConfig().addFollow(
				SHARE_MEDIA.SINA, "SINA_FOLLOW_UID");

		if (OauthHelper.isAuthenticated(fragment.context, SHARE_MEDIA.SINA)) {
			fragment.socialService.getPlatformInfo(fragment.context,
					SHARE_MEDIA.SINA, new ProfileSinaDataListener(this));
		} else {
			fragment.socialService.getConfig()
					.setSsoHandler(new SinaSsoHandler());
			fragment.socialService.getConfig().openSinaSso();
			fragment.socialService.doOauthVerify(fragment.context,
					SHARE_MEDIA.SINA, new ProfileSinaAuthListener(this));
		}

	}
}
