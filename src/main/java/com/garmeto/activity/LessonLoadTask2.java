package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Loads user info for the lesson screen and then runs the activity's login handler.
 */
class LessonLoadTask2 extends CallbackAsyncTask<Void, Void, UserInfo> {
    final LessonDetailActivity activity;

    public LessonLoadTask2(LessonDetailActivity lessonDetailActivity, Context context) {
        super(context);
        activity = lessonDetailActivity;

    }

    @Override
    protected UserInfo runInBackground(Void... params) {
        // Passes lessonCover and lessonAuthor as the two arguments of fetchQqUserInfo.
        return ApiService.fetchQqUserInfo(activity.lessonCover, activity.lessonAuthor);
    }

    @Override
    protected void onResult(UserInfo lesson) {
        activity.userName = lesson.name;
        activity.userAvatar = lesson.avatar;
        activity.lessonDesc = lesson.gender;
        activity.onLoginSuccess();
    }
}
