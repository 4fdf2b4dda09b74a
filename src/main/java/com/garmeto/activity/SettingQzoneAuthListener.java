/*
 * Handles the result of a Qzone authorization: cancel and error each show a short toast,
 * completion launches a direct Qzone share reported to SettingQzoneAuthShareResultListener, and
 * onStart does nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class SettingQzoneAuthListener implements UMAuthListener {

	final SettingQzoneClickListener owner;

	SettingQzoneAuthListener(SettingQzoneClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(owner.activity.context, "QQzone授权取消",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle values, SHARE_MEDIA platform) {
		// The share starts only after authorization completes; passing this listener lets the
		// result listener reach the settings activity through owner.owner.
		owner.activity.socialService.directShare(owner.activity.context, SHARE_MEDIA.QZONE, new SettingQzoneAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(owner.activity.context, "QQzone授权错误",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

}
