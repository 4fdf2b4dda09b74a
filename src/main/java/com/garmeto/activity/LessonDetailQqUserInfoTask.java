package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Loads the QQ user info for the lesson detail screen and then runs the activity's login handler.
 */
class LessonDetailQqUserInfoTask extends CallbackAsyncTask<Void, Void, UserInfo> {
    final LessonDetailActivity activity;

    public LessonDetailQqUserInfoTask(LessonDetailActivity lessonDetailActivity, Context context) {
        super(context);
        activity = lessonDetailActivity;

    }

    /**
     * Both values are set by LessonDetailQqLoginAuthListener before this task runs; they are not
     * checked here.
     */
    @Override
    protected UserInfo runInBackground(Void... params) {
        // Passes qqAccessToken and qqOpenId as the two arguments of fetchQqUserInfo.
        return ApiService.fetchQqUserInfo(activity.qqAccessToken, activity.qqOpenId);
    }

    @Override
    protected void onResult(UserInfo userInfo) {
        // The profile fields are copied before onLoginSuccess, so the handler sees them. A null
        // result is not handled.
        activity.userName = userInfo.name;
        activity.userAvatar = userInfo.avatar;
        activity.userGender = userInfo.gender;
        activity.onLoginSuccess();
    }
}
