package com.garmeto.fragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * No-op share listener for callers that need a listener but ignore the outcome.
 */
class EmptyShareListener implements SocializeListeners.SnsPostListener {

	final BmiFragment host;

	EmptyShareListener(BmiFragment f) {
		host = f;
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {

	}

	@Override
	public void onStart() {

	}
}
