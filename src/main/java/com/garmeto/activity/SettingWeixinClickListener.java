/*
 * Shares to the WEIXIN platform directly, with no authorization step first; the result goes to
 * SettingWeixinShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SettingWeixinClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingWeixinClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN, new SettingWeixinShareResultListener(this));
	}

}
