/*
 * Shows a toast at each step of Sina Weibo authorization and, once authorization completes, goes
 * straight on to a direct Sina share whose result BmiSinaAuthShareResultListener reports. A cancel
 * shows nothing and starts no share.
 */
package com.garmeto.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class BmiSinaAuthListener implements SocializeListeners.UMAuthListener {

	/**
	 * Fragment whose context is used for every toast and whose socialService runs the share.
	 */
	final BmiFragment host;

	BmiSinaAuthListener(BmiFragment f) {
		host = f;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(host.context, "微博授权完成", Toast.LENGTH_SHORT).show();
		// 微博授权完成
		host.socialService.directShare(host.context, SHARE_MEDIA.SINA, new BmiSinaAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(host.context, "微博授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		// 微博授权开始
		Toast.makeText(host.context, "微博授权开始", Toast.LENGTH_SHORT).show();
	}
}
