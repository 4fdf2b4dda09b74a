/*
 * Handles the result of a Tencent Weibo authorization: cancel and error each show a short toast,
 * completion launches a direct Tencent Weibo share reported to
 * SettingTencentWeiboAuthShareResultListener, and onStart does nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class SettingTencentWeiboAuthListener implements UMAuthListener {

	final SettingTencentWeiboClickListener owner;

	SettingTencentWeiboAuthListener(SettingTencentWeiboClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(owner.activity.context, "腾讯微博授权取消",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle values, SHARE_MEDIA platform) {
		// The share begins only after authorization completes; this listener is passed along so
		// the result listener can reach the activity through owner.owner.
		owner.activity.socialService.directShare(owner.activity.context, SHARE_MEDIA.TENCENT, new SettingTencentWeiboAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(owner.activity.context, "腾讯微博授权错误",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

}
