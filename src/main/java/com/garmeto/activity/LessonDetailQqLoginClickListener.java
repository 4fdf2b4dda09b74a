/*
 * Starts QQ login. It registers QQ support and a QZone single sign-on handler on the socialService
 * configuration, then begins OAuth for QQ, with LessonDetailQqLoginAuthListener receiving the
 * result.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.QZoneSsoHandler;

class LessonDetailQqLoginClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailQqLoginClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.socialService.getConfig().supportQQPlatform((Activity) activity.context, "YOUR_QQ_APP_ID",
				"http://www.lesson-app.example");
		// Both casts require activity.context to be an Activity; any other Context type throws
		// ClassCastException.
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) activity.context, "YOUR_QQ_APP_ID");
		activity.socialService.getConfig().setSsoHandler(qZoneSsoHandler);
		activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.QQ, new LessonDetailQqLoginAuthListener(this));
	}
}
