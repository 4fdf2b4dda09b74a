package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Posts the stored user info to the server; the result is ignored.
 */
class InfoDetailUserUpdateTask extends CallbackAsyncTask<Void, Void, String> {

    final InfoDetailActivity activity;

    public InfoDetailUserUpdateTask(InfoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Runs off the UI thread; a JSONException from the update leaves this method uncaught.
     */
    @Override
    protected String runInBackground(Void... params)
            throws JSONException {
        return updateUserInfo(params);
    }

    protected String updateUserInfo(Void... params) throws JSONException {
        // Sends the stored user info from the database. The returned string reaches
        // onUserInfoUpdated, which does nothing with it.
        return ApiService.updateUserInfo(activity.dbHelper.getUser());
    }

    /**
     * onResult only forwards to onUserInfoUpdated, which a subclass can override to use the server
     * reply.
     */
    @Override
    protected void onResult(String result) {
        onUserInfoUpdated(result);
    }

    protected void onUserInfoUpdated(String result) {
    }
}
