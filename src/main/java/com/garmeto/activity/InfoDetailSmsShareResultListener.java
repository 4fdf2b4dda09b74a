/*
 * Takes the start and completion callbacks of an SMS share. Neither callback acts, so whatever the
 * result code is, the user sees no message.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InfoDetailSmsShareResultListener implements SnsPostListener {
	final InfoDetailSmsShareClickListener owner;
	
	InfoDetailSmsShareResultListener(InfoDetailSmsShareClickListener owner){
		this.owner=owner;
	}
	

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {		 	
	}

}
