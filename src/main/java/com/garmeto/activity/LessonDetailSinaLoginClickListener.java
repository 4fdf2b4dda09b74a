/*
 * Starts Sina login. With stored Sina authorisation it fetches the user's platform info through
 * LessonDetailSinaUserInfoListener; without it, it runs OAuth through
 * LessonDetailSinaLoginAuthListener. Either path ends in LessonDetailLoginTask when it succeeds.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

class LessonDetailSinaLoginClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailSinaLoginClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The Sina SSO handler and the follow target are configured on every click, before the
		// branch.
		activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		activity.socialService.getConfig().openSinaSso();
		activity.socialService.getConfig().addFollow(SHARE_MEDIA.SINA, "YOUR_SINA_FOLLOW_UID");

		// Stored OAuth data for Sina decides between a profile lookup and a fresh authorisation.
		if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA)) {
			activity.socialService.getPlatformInfo(activity.context, SHARE_MEDIA.SINA, new LessonDetailSinaUserInfoListener(this));
		} else {
			activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
			activity.socialService.getConfig().openSinaSso();
			activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.SINA, new LessonDetailSinaLoginAuthListener(this));
		}
	}
}
