/*
 * Handles the result of a QQ authorization: cancel and error each show a short toast, completion
 * launches a direct QQ share reported to SettingQqAuthShareResultListener, and onStart does
 * nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class SettingQqAuthListener implements UMAuthListener {

	/**
	 * Gives access to the settings activity's context and socialService; the share result listener
	 * reaches the activity through this same chain.
	 */
	final SettingQqClickListener owner;

	SettingQqAuthListener(SettingQqClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(owner.activity.context, "QQ授权取消",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle values, SHARE_MEDIA platform) {
		// share once authorization has completed
		owner.activity.socialService.directShare(owner.activity.context, SHARE_MEDIA.QQ, new SettingQqAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(owner.activity.context, "QQ授权错误",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

}
