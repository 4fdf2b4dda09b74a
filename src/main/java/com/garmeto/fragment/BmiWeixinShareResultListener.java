/*
 * Takes the start and completion callbacks of a share and ignores both, so a share posted with it
 * shows the user nothing, whatever its status code.
 */
package com.garmeto.fragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class BmiWeixinShareResultListener implements SocializeListeners.SnsPostListener {

	final BmiFragment host;

	BmiWeixinShareResultListener(BmiFragment f) {
		host = f;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {

	}
}
