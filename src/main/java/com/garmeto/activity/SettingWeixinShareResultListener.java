/*
 * Receives the WEIXIN share result but ignores it: both callbacks are empty, so neither success
 * nor failure produces a toast.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SettingWeixinShareResultListener implements SnsPostListener {

	final SettingWeixinClickListener owner;

	SettingWeixinShareResultListener(SettingWeixinClickListener owner) {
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
