/*
 * Shares directly to WEIXIN_CIRCLE with no authorisation check, unlike the Sina, QQ and Tencent
 * listeners, and passes the outcome to LessonDetailWeixinCircleShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class LessonDetailWeixinCircleShareClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailWeixinCircleShareClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN_CIRCLE,
				new LessonDetailWeixinCircleShareResultListener(this));
	}
}
