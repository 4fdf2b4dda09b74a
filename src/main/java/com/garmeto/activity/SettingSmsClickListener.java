/*
 * Shares by SMS through the activity's social service with no authorization check, unlike the
 * Qzone and Tencent Weibo buttons; the result goes to SettingSmsShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SettingSmsClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingSmsClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.socialService.directShare(activity.context, SHARE_MEDIA.SMS, new SettingSmsShareResultListener(this));
	}

}
