/*
 * SMS share callback with empty start and completion handlers, so the status code from
 * socialService is discarded and no message reaches the user after an SMS share.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SmsShareResultListener implements SnsPostListener {

	final SmsShareClickListener clickListener;

	SmsShareResultListener(SmsShareClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
	}
}
