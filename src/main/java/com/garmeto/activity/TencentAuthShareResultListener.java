/*
 * Reports a Tencent share made right after authorisation, reaching the context through
 * authListener.clickListener.activity. Its toasts match TencentShareResultListener: success for
 * code 200 and failure for any other code.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class TencentAuthShareResultListener implements SnsPostListener {

	final TencentAuthListener authListener;

	TencentAuthShareResultListener(TencentAuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// 根据返回码提示用户具体信息
		if (stCode == 200) {
			Toast.makeText(authListener.clickListener.activity.context, "腾讯微博分享成功", Toast.LENGTH_SHORT).show();
		} else {
			// Any status code other than 200 lands here.
			Toast.makeText(authListener.clickListener.activity.context, "腾讯微博分享失败", Toast.LENGTH_SHORT).show();
		}
	}
}
