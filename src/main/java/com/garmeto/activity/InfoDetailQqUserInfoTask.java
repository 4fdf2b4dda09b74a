package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Loads user info with the stored token and open id.
 */
class InfoDetailQqUserInfoTask extends CallbackAsyncTask<Void, Void, UserInfo> {

    final InfoDetailActivity activity;

    public InfoDetailQqUserInfoTask(InfoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * This runs on the background thread and reads the token fields when it runs.
     */
    protected UserInfo loadQqProfile(Void... params) {
        // Sends accessToken and openId, which only the QQ login sets, so this call only makes sense
        // after that login.
        return ApiService.fetchQqUserInfo(
                activity.accessToken, activity.openId);
    }

    @Override
    protected UserInfo runInBackground(Void... params) {
        return loadQqProfile(params);
    }

    /**
     * This overwrites any profile fields set earlier, including profileName and profileAvatar from
     * the Sina path.
     */
    protected void applyQqProfile(UserInfo result) {
        // Throws a NullPointerException if the API returned null. onBindSuccess runs after all
        // three fields are set.
        activity.profileName = result.name;
        activity.profileAvatar = result.avatar;
        activity.profileGender = result.gender;
        activity.onBindSuccess();
    }

    @Override
    protected void onResult(UserInfo result) {
        applyQqProfile(result);
    }
}
