package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Result callback for the WeChat share; it is empty, so the outcome is not shown to the user.
 */
class WeixinShareResultListener4 implements SnsPostListener {

	final WeixinShareClickListener4 owner;

	WeixinShareResultListener4(WeixinShareClickListener4 owner) {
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
