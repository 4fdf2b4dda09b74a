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
 * Binds the third-party account (uid, token, login flag) to the stored user.
 */
class PushLoginTask extends CallbackAsyncTask<Void, Void, LoginResult>
{
    final PushDetailActivity activity;

    /**
     * The context goes to the base task; the activity supplies the bind fields read later in the
     * background step.
     */
    public PushLoginTask(PushDetailActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    /**
     * Reads the saved user info off the UI thread and sends the bind request.
     */
    protected LoginResult fetchLogin(Void... params) throws JSONException
    {
        UserInfo userInfo = activity.dataStore.getUser();
        // bindUid, bindToken and loginFlag must already be set on the activity before execute, as
        // both Sina user-info listeners do.
        return ApiService.bindAccount(activity.bindUid, activity.bindToken,
                activity.loginFlag, userInfo);
    }

    @Override
    protected LoginResult runInBackground(Void... params) throws JSONException
    {
        return fetchLogin(params);
    }

    /**
     * Error code 0 means success; it keeps the result and continues the login, otherwise it shows a
     * message for the code.
     */
    protected void handleLoginResult(LoginResult result)
    {
        if (result.result == 0)
        {
            // The result is stored before continueLogin runs, so the next step can use it.
            activity.loginResult = result;
            activity.continueLogin();
            Toast.makeText(activity.context, "登录成功", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Any nonzero code is turned into text by AppUtils.errorMessage; loginResult keeps its
            // old value.
            Toast.makeText(activity.context, AppUtils.errorMessage(result.result), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onResult(LoginResult result)
    {
        // handleLoginResult reads result.result, so a null result throws there.
        handleLoginResult(result);
    }
}
