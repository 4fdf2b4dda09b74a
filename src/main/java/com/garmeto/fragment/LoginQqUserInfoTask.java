/*
 * Loads the QQ profile for the current token and openid, then copies its name and avatar to the
 * fragment and saves the login info.
 */
package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

// 异步类：获取QQ用户信息
class LoginQqUserInfoTask extends CallbackAsyncTask<Void, Void, UserInfo> {
    final LoginFragment fragment;

    public LoginQqUserInfoTask(LoginFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected UserInfo runInBackground(Void... v) {
        // Uses the QQ access token and openid saved by LoginQqAuthListener.
        return ApiService.fetchQqUserInfo(fragment.qqAccessToken, fragment.qqOpenId);
    }

    @Override
    protected void onResult(UserInfo profile) {
        // profile is used without a null check, so runInBackground must return a UserInfo.
        fragment.userName = profile.name;
        fragment.avatarUrl = profile.avatar;
        fragment.saveLoginInfo();
    }
}
