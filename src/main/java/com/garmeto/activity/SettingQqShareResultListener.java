/*
 * Toasts the outcome of a QQ share through the owning click listener's activity context; onStart
 * does nothing.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SettingQqShareResultListener implements SnsPostListener {

	final SettingQqClickListener owner;

	SettingQqShareResultListener(SettingQqClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		// Any status other than 200, including other 2xx codes, is treated as a failure.
		if (stCode == 200) {
			Toast.makeText(owner.activity.context, "QQ分享成功",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity.context, "QQ分享失败",
					Toast.LENGTH_SHORT).show();
		}
		
	}

}
