/*
 * Receives the WEIXIN_CIRCLE share result but ignores it: both callbacks are empty, so the user
 * gets no toast for success or failure.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SettingWeixinCircleShareResultListener implements SnsPostListener {

	final SettingWeixinCircleClickListener owner;

	SettingWeixinCircleShareResultListener(SettingWeixinCircleClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
	}

}
