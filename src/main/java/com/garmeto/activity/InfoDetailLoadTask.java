package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Loads user info with the stored token and open id.
 */
class InfoDetailLoadTask extends CallbackAsyncTask {

    final InfoDetailActivity activity;

    public InfoDetailLoadTask(InfoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    protected UserInfo loadDetail(Void... arg0) {
        // Sends shareUrl and shareImage. In the QQ login these fields hold the token and the open
        // id, so this call only makes sense after that login.
        UserInfo result = ApiService.getNewsDigest(
                activity.shareUrl, activity.shareImage);
        return result;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return loadDetail((Void[]) params);
    }

    protected void applyDetail(UserInfo result) {
        // Throws a NullPointerException if the API returned null. onUserInfoLoaded runs after all
        // three fields are set.
        activity.shareTitle = result.screenName;
        activity.shareAvatar = result.profileImageUrl;
        activity.shareSummary = result.summary;
        activity.onUserInfoLoaded();
    }

    @Override
    protected void onResult(Object result) {
        applyDetail((UserInfo) result);
    }
}
