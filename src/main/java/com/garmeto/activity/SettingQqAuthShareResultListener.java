/*
 * Shows a success or failure toast for a QQ share, decided only by the status code.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * Result callback for the share issued after authorization completes, reached through
 * SettingQqAuthListener.
 */
class SettingQqAuthShareResultListener implements SnsPostListener {

	/**
	 * Two hops, owner.owner, lead to the click listener whose activity field supplies the context
	 * for the toasts.
	 */
	final SettingQqAuthListener owner;

	SettingQqAuthShareResultListener(SettingQqAuthListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		// Only status 200 counts as success; every other code shows the failure toast.
		if (stCode == 200) {
			Toast.makeText(owner.owner.activity.context, "QQ分享成功",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.owner.activity.context, "QQ分享失败",
					Toast.LENGTH_SHORT).show();
		}
		
	}

}
