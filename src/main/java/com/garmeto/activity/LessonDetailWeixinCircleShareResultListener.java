/*
 * Receives the WEIXIN_CIRCLE share outcome but does nothing in either callback, so the user sees
 * no toast for success or failure, unlike the Sina, QQ and Tencent result listeners.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class LessonDetailWeixinCircleShareResultListener implements SnsPostListener {

	final LessonDetailWeixinCircleShareClickListener clickListener;

	LessonDetailWeixinCircleShareResultListener(LessonDetailWeixinCircleShareClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
	}
}
