/*
 * Sends the stored user's info to the server on a background thread through
 * ApiService.updateUserInfo.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

class LessonDetailUserUpdateTask extends CallbackAsyncTask<Void, Void, String> {
    final LessonDetailActivity activity;

    public LessonDetailUserUpdateTask(LessonDetailActivity lessonDetailActivity, Context context) {
        super(context);
        activity = lessonDetailActivity;

    }

    @Override
    protected String runInBackground(Void... params) throws JSONException {
        UserInfo user = activity.dataManager.getUser();
        return ApiService.updateUserInfo(user);
    }

    /**
     * The returned string is not used, so the user sees nothing about how the update turned out.
     */
    @Override
    protected void onResult(String result) {

    }
}
