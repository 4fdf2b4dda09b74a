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
 * Binds the account on the server after OAuth.
 */
class InfoDetailLoginTask extends CallbackAsyncTask<Void, Void, LoginResult> {

    final InfoDetailActivity activity;

    public InfoDetailLoginTask(InfoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * This runs on the background thread. It reads the user from the database and the OAuth fields
     * from the activity when it runs.
     */
    protected LoginResult login(Void... params) throws JSONException {
        UserInfo user = activity.dbHelper.getUser();
        // uid, bindToken and loginType must have been set by an OAuth listener before execute
        // is called.
        return ApiService.bindAccount(activity.uid,
                activity.bindToken, activity.loginType, user);
    }

    @Override
    protected LoginResult runInBackground(Void... params)
            throws JSONException {
        return login(params);
    }

    /**
     * result must not be null. A null result throws before any toast is shown.
     */
    protected void onLoginResult(LoginResult result) {
        // Error code 0 means success. The result is stored before checkBindState, which may read
        // it. Any other code shows a mapped error message.
        if (result.result == 0) {
            activity.loginResult = result;
            activity.checkBindState();
            Toast.makeText(activity.context, "登录成功", Toast.LENGTH_SHORT).show();
        } else {
            // AppUtils.errorMessage turns a non-zero code into text. loginResult keeps its earlier
            // value.
            Toast.makeText(activity.context, AppUtils.errorMessage(result.result), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResult(LoginResult result) {
        onLoginResult(result);
    }
}
