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
 * Binds the QQ identity held in the fragment to the locally stored user on the server.
 */
class QqLoginTask extends CallbackAsyncTask<Void, Void, LoginResult> {

	final ProfileFragment fragment;

	public QqLoginTask(ProfileFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected LoginResult runInBackground(Void... arg0) throws JSONException {
		return loginWithQq(arg0);
	}

	protected LoginResult loginWithQq(Void... arg0) throws JSONException {
		UserInfo userInfo = fragment.userDatabase.getUser();
		LoginResult result = ApiService.bindAccount(fragment.userId,
				fragment.nickname, fragment.loginType, userInfo);
		return result;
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
			Toast.makeText(fragment.context, "登录成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.context, AppUtils.errorMessage(result.result),
					Toast.LENGTH_SHORT).show();
		}
	}
}
