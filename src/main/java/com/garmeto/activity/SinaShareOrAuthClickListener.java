/*
 * Shares to Sina. With stored Sina authorisation it shares at once through
 * LessonDetailSinaShareResultListener; otherwise it sets up Sina SSO and runs OAuth, and
 * LessonDetailSinaShareAuthListener shares after any completion.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

class SinaShareOrAuthClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	SinaShareOrAuthClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA)) {
			activity.socialService.directShare(activity.context, SHARE_MEDIA.SINA, new LessonDetailSinaShareResultListener(this));
		} else {
			// SSO is configured only on the authorisation path, just before doOauthVerify.
			activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
			activity.socialService.getConfig().openSinaSso();
			activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.SINA,
					new LessonDetailSinaShareAuthListener(this));
		}
	}

}
