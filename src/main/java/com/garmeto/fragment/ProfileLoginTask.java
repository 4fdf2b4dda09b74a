package com.garmeto.fragment;

import android.content.Context;
import android.widget.Toast;

import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

/**
 * Binds the QQ or Sina identity held in the fragment to the locally stored user on the server.
 */
class ProfileLoginTask extends CallbackAsyncTask<Void, Void, LoginResult> {

	final ProfileFragment fragment;

	public ProfileLoginTask(ProfileFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected LoginResult runInBackground(Void... params) throws JSONException {
		return login(params);
	}

	/**
	 * userId, accessSecret and loginType are read from the fragment on the background thread, so
	 * the auth listener must set them first.
	 */
	protected LoginResult login(Void... params) throws JSONException {
		UserInfo userInfo = fragment.userDatabase.getUser();
		return ApiService.bindAccount(fragment.userId,
				fragment.accessSecret, fragment.loginType, userInfo);
	}

	@Override
	protected void onResult(LoginResult res) {
		onLoginResult(res);
	}

	protected void onLoginResult(LoginResult result) {
		// A result of 0 means success. Any other code is mapped to a message by
		// AppUtils.errorMessage.
		if (result.result == 0) {
			// platformInfo must be set before bindPlatform runs, because that call follows it
			// directly.
			fragment.platformInfo = result;
			fragment.bindPlatform();
			// The success toast appears only after bindPlatform returns.
			Toast.makeText(fragment.context, "登录成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.context, AppUtils.errorMessage(result.result),
					Toast.LENGTH_SHORT).show();
		}
	}
}
