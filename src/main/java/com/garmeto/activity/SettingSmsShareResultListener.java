/*
 * Receives the SMS share result but does nothing in either callback, so no toast or other feedback
 * follows an SMS share.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SettingSmsShareResultListener implements SnsPostListener {

	final SettingSmsClickListener owner;

	SettingSmsShareResultListener(SettingSmsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
	}

	@Override
	public void onStart() {
	}
}
