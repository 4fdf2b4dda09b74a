/*
 * Toasts whether a direct Qzone share succeeded, using the owning click listener's activity
 * context; onStart does nothing.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SettingQzoneShareResultListener implements SnsPostListener {

	final SettingQzoneClickListener owner;

	SettingQzoneShareResultListener(SettingQzoneClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		// Status 200 is the only success value; every other code, including other 2xx, shows the
		// failure toast.
		if (stCode == 200) {
			Toast.makeText(owner.activity.context, "QQzone分享成功",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity.context, "QQzone分享失败",
					Toast.LENGTH_SHORT).show();
		}
	}

}
