package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

// 异步类：获取QQ用户信息
class ProfileTask extends CallbackAsyncTask<UserInfo> {
    final LoginFragment fragment;

    public ProfileTask(LoginFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected UserInfo doTask(Void... v) {
        // Uses the QQ access token and openid saved by QQAuthListener.
        return ApiService.fetchQqUserInfo(fragment.loginTypeInfo, fragment.extraUid);
    }

    @Override
    protected void onResult(UserInfo profile) {
        // Copies name and avatar, then persists them through saveLoginInfo.
        fragment.userName = profile.userName;
        fragment.avatarUrl = profile.avatarUrl;
        fragment.saveLoginInfo();
    }
}
