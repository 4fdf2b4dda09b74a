/*
 * Sends the user stored in the fragment's userDatabase to ApiService.updateUserInfo in the
 * background; the returned message is ignored, so nothing is shown to the user either way.
 */
package com.garmeto.fragment;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

// 异步类：同步用户信息
class LoginSyncTask extends CallbackAsyncTask<Void, Void, String> {

    final LoginFragment fragment;

    public LoginSyncTask(LoginFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected String runInBackground(Void... v) throws JSONException {
        return ApiService.updateUserInfo(fragment.userDatabase.getUser());
    }

    @Override
    protected void onResult(String message) {

    }
}
