package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Result of a WeChat Moments share; both callbacks are empty, so no feedback is shown.
 */
class WeixinCircleShareResultListener2 implements SnsPostListener {

	final WeixinCircleShareClickListener2 clickListener;

	WeixinCircleShareResultListener2(WeixinCircleShareClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
	}
}
