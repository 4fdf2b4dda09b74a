/*
 * Turns the status of a Sina share into a toast: code 200 shows a success message and any other
 * code shows a failure message. The start callback shows nothing.
 */
package com.garmeto.fragment;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class BmiSinaShareResultListener implements SocializeListeners.SnsPostListener {

	/**
	 * Supplies the context for both toasts.
	 */
	final BmiFragment host;

	BmiSinaShareResultListener(BmiFragment f) {
		host = f;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode,
			SocializeEntity entity) {
		if (stCode == 200) {
			Toast.makeText(host.context, "分享成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(host.context, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {

	}
}
