/*
 * Reports the share that starts after Sina authorization. It shows a toast when the share starts
 * and another only when the status code is not 200, so a successful share shows nothing.
 */
package com.garmeto.fragment;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class BmiSinaAuthShareResultListener implements SocializeListeners.SnsPostListener {

	/**
	 * The fragment is reached through the auth listener's host field, so this listener holds no
	 * fragment reference of its own.
	 */
	final BmiSinaAuthListener authHost;

	BmiSinaAuthShareResultListener(BmiSinaAuthListener l) {
		authHost = l;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		if (stCode != 200) {
			Toast.makeText(authHost.host.context, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		Toast.makeText(authHost.host.context, "分享开始", Toast.LENGTH_SHORT).show();
	}
}
