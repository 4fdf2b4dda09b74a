/*
 * Binds a login to the account. The background step reads the stored user and calls
 * ApiService.bindAccount with the fragment's uid, accessSecret and loginType, which the QQ and
 * guest listeners fill in beforehand. On result 0, the response's name, avatar and update flag are
 * copied to the fragment and loginByPlatform runs. Any other code shows AppUtils.errorMessage for
 * that code.
 */
package com.garmeto.fragment;

import android.content.Context;
import android.widget.Toast;

import com.garmeto.api.ApiService;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

// 异步类：用于第三方登录及游客登录
class LoginTask extends CallbackAsyncTask<Void, Void, LoginResult> {
    final LoginFragment fragment;

    public LoginTask(LoginFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected LoginResult runInBackground(Void... v) throws JSONException {
        UserInfo ui = fragment.userDatabase.getUser();
        return ApiService.bindAccount(fragment.uid, fragment.accessSecret,
                fragment.loginType, ui);
    }

    @Override
    protected void onResult(LoginResult result) {
        if (result.result == 0) {
            fragment.platformInfo = result;
            fragment.userName = fragment.platformInfo.name;
            fragment.avatarUrl = fragment.platformInfo.avatar;
            fragment.isUpdate = fragment.platformInfo.isUpdate;
            fragment.loginByPlatform();
            // Guest logins, type "3", finish without the success toast.
            if (!"3".equals(fragment.loginType))
                Toast.makeText(fragment.context, "登录成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.context,
                    AppUtils.errorMessage(result.result), Toast.LENGTH_SHORT).show();
        }
    }
}
