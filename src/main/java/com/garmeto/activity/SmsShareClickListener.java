/*
 * Sends a share through the SMS channel of socialService with no authorisation step, and
 * SmsShareResultListener receives the result.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SmsShareClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	SmsShareClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.socialService.directShare(activity.context, SHARE_MEDIA.SMS, new SmsShareResultListener(this));
	}
}
