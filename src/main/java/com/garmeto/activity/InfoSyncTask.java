package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Posts the stored user info to the server; the result is ignored.
 */
class InfoSyncTask extends CallbackAsyncTask<Void, Void, String> {

    final InfoDetailActivity activity;

    public InfoSyncTask(InfoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected String runInBackground(Void... params)
            throws JSONException {
        return fetchInfo(params);
    }

    protected String fetchInfo(Void... arg0) throws JSONException {
        // Sends the stored user info from the database. The returned string reaches onInfoLoaded,
        // which does nothing with it.
        return ApiService.updateUserInfo(activity.dbHelper.getUser());
    }

    @Override
    protected void onResult(String result) {
        onInfoLoaded(result);
    }

    protected void onInfoLoaded(String result) {
    }
}
