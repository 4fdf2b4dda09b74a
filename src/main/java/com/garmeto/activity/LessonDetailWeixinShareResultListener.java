/*
 * Callback for WEIXIN shares whose start and completion handlers are both empty, so the status
 * code is ignored, nothing is shown and the activity is left unchanged.
 */
package com.garmeto.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class LessonDetailWeixinShareResultListener implements SnsPostListener {

	final LessonDetailWeixinShareClickListener clickListener;

	LessonDetailWeixinShareResultListener(LessonDetailWeixinShareClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
	}
}
