/*
 * Shares to the WEIXIN_CIRCLE platform directly, without the authorization check the Qzone and
 * Tencent Weibo buttons perform; the result goes to SettingWeixinCircleShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SettingWeixinCircleClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingWeixinCircleClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN_CIRCLE, new SettingWeixinCircleShareResultListener(this));
	}

}
