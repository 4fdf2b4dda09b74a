/*
 * Toasts the outcome of the Qzone share issued after authorization completes; onStart does
 * nothing.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SettingQzoneAuthShareResultListener implements SnsPostListener {

	final SettingQzoneAuthListener owner;

	SettingQzoneAuthShareResultListener(SettingQzoneAuthListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		// Only status 200 counts as success; the context comes from owner.owner, the click
		// listener behind the auth listener.
		if (stCode == 200) {
			Toast.makeText(owner.owner.activity.context, "QQ分享成功",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.owner.activity.context, "QQ分享失败",
					Toast.LENGTH_SHORT).show();
		}
		
	}

}
