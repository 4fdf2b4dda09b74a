/*
 * Shares straight to WEIXIN through socialService with no authorisation check, handing the outcome
 * to LessonDetailWeixinShareResultListener, which keeps a reference to this listener.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class LessonDetailWeixinShareClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailWeixinShareClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.socialService.directShare(activity.context, SHARE_MEDIA.WEIXIN,
				new LessonDetailWeixinShareResultListener(this));
	}
	
}
