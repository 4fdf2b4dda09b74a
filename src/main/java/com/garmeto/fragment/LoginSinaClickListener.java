/*
 * Starts a Sina login on click. It shows the loading dialog, sets up Sina SSO on the login
 * fragment's social service, adds a Weibo follow, and runs OAuth verification, whose result goes
 * to LoginSinaAuthListener.
 */
package com.garmeto.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.SinaSsoHandler;

/** 新浪登录 */
class LoginSinaClickListener implements View.OnClickListener {

	final LoginFragment loginFragment;

	LoginSinaClickListener(LoginFragment theLoginFragment) {
		this.loginFragment = theLoginFragment;
	}

	@Override
	public void onClick(View v) {

		// Shown before the auth flow begins; LoginSinaAuthListener dismisses it on failure.
		loginFragment.showLoading();
		loginFragment.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		loginFragment.socialService.getConfig().openSinaSso();
		loginFragment.socialService.getConfig().addFollow(SHARE_MEDIA.SINA,
				"YOUR_WEIBO_UID");
		loginFragment.socialService.doOauthVerify(loginFragment.context,
				SHARE_MEDIA.SINA, new LoginSinaAuthListener(this));
	}

}
