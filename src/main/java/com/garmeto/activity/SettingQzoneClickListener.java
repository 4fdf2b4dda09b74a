/*
 * Qzone share button of the settings screen: checks for stored Qzone authorization through
 * OauthHelper and either shares at once or authorizes first, with SettingQzoneAuthListener then
 * starting the share.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class SettingQzoneClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingQzoneClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// share directly when already authorized, otherwise authorize first
		if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QZONE)) {
			// Each click builds new listener objects, so no state carries over from one click to
			// the next.
			activity.socialService.directShare(activity.context, SHARE_MEDIA.QZONE, new SettingQzoneShareResultListener(this));
		} else {
			activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.QZONE, new SettingQzoneAuthListener(this));
		}
	}

}
