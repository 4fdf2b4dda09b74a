package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Loads user info with the stored token and open id.
 */
class InfoDetailLoadTask extends CallbackAsyncTask<Void, Void, UserInfo> {

    final InfoDetailActivity activity;

    public InfoDetailLoadTask(InfoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    protected UserInfo loadDetail(Void... arg0) {
        // Sends accessToken and openId, which only the QQ login sets, so this call only makes sense
        // after that login.
        UserInfo result = ApiService.fetchQqUserInfo(
                activity.accessToken, activity.openId);
        return result;
    }

    @Override
    protected UserInfo runInBackground(Void... params) {
        return loadDetail(params);
    }

    protected void applyDetail(UserInfo result) {
        // Throws a NullPointerException if the API returned null. onBindSuccess runs after all
        // three fields are set.
        activity.profileName = result.name;
        activity.profileAvatar = result.avatar;
        activity.profileGender = result.gender;
        activity.onBindSuccess();
    }

    @Override
    protected void onResult(UserInfo result) {
        applyDetail(result);
    }
}
