/*
 * Starts QQ login. It shows the loading dialog, registers the QQ platform and a QZone single
 * sign-on handler, then runs OAuth with LoginQqAuthListener. That listener either starts LoginTask
 * or closes the dialog.
 */
package com.garmeto.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.QZoneSsoHandler;

// 点击事件: QQ认证
class LoginQqClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	LoginQqClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showLoading();
		fragment.socialService.getConfig()
				.supportQQPlatform(fragment.getActivity(),
						"YOUR_QQ_APP_ID", "http://www.app.example");
		fragment.socialService.getConfig().setSsoHandler(
				new QZoneSsoHandler(fragment.getActivity(), "YOUR_QQ_APP_ID"));
		fragment.socialService.doOauthVerify(fragment.context, SHARE_MEDIA.QQ,
				new LoginQqAuthListener(this));
	}
}
