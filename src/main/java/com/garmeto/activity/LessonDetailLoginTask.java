/*
 * Runs the account-bind call on a background thread, using the bind uid, token and login type
 * already set on the lesson detail activity together with the stored user. On result code 0 it
 * copies the nickname and avatar onto the activity before calling doLogin, so doLogin sees the new
 * values. Any other code shows the message that AppUtils.errorMessage maps from that code.
 */
package com.garmeto.activity;

import android.content.Context;
import android.widget.Toast;

import com.garmeto.api.ApiService;
import com.garmeto.model.LoginResult;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;
import com.garmeto.util.AppUtils;

import org.json.JSONException;

/**
 * Binds the stored user to a login type and, on success, keeps the result as the activity's login
 * result.
 */
class LessonDetailLoginTask extends CallbackAsyncTask<Void, Void, LoginResult> {
    final LessonDetailActivity activity;

    public LessonDetailLoginTask(LessonDetailActivity lessonDetailActivity, Context context) {
        super(context);
        activity = lessonDetailActivity;

    }

    @Override
    protected LoginResult runInBackground(Void... params) throws JSONException {
        UserInfo user = activity.dataManager.getUser();
        return ApiService.bindAccount(activity.bindUid, activity.bindToken, activity.loginType, user);
    }

    @Override
    protected void onResult(LoginResult result) {
        // Zero is the only success value; every non-zero code takes the error branch.
        if (result.result == 0) {
            activity.loginResult = result;
            activity.userName = activity.loginResult.nickName;
            activity.userAvatar = activity.loginResult.avatar;
            activity.doLogin();
            Toast.makeText(activity.context, "登录成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context, AppUtils.errorMessage(result.result),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
