/*
 * Takes the start and completion callbacks of a share and does nothing with either, so a share
 * posted with it gives the user no feedback, whatever its status code.
 */
package com.garmeto.fragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class BmiWeixinCircleShareResultListener implements SocializeListeners.SnsPostListener {

	final BmiFragment host;

	BmiWeixinCircleShareResultListener(BmiFragment f) {
		host = f;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {

	}

	@Override
	public void onStart() {

	}
}
