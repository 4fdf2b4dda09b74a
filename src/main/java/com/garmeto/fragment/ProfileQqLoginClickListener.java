/*
 * Starts QQ login. It shows the profile loading indicator, registers the QQ platform and a QZone
 * SSO handler with the social service, then runs OAuth and hands the outcome to
 * ProfileQqAuthListener.
 */
package com.garmeto.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.QZoneSsoHandler;

class ProfileQqLoginClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	ProfileQqLoginClickListener(ProfileFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.showLoading();

		fragment.socialService.getConfig().supportQQPlatform(
				fragment.getActivity(), "YOUR_QQ_APP_ID",
				"http://www.fitness.example");
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				fragment.getActivity(), "YOUR_QQ_APP_ID");
		// The SSO handler is set before doOauthVerify so that the verify call uses it.
		fragment.socialService.getConfig().setSsoHandler(qZoneSsoHandler);
		fragment.socialService.doOauthVerify(fragment.context, SHARE_MEDIA.QQ,
				new ProfileQqAuthListener(this));
	}
}
