/*
 * Handles the Tencent authorisation that TencentShareClickListener starts when no stored
 * authorisation exists. Completion goes straight into a Tencent directShare reported by
 * TencentAuthShareResultListener, while an error or a cancellation each shows a toast.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class TencentAuthListener implements UMAuthListener {

	final TencentShareClickListener clickListener;

	TencentAuthListener(TencentShareClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {

		// The bundle is never checked, so a null or empty result still triggers the share.
		clickListener.activity.socialService.directShare(clickListener.activity.context, SHARE_MEDIA.TENCENT,
				new TencentAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(clickListener.activity.context, "腾讯微博授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(clickListener.activity.context, "腾讯微博授权取消", Toast.LENGTH_SHORT).show();
	}
}
