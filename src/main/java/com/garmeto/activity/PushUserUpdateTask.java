/*
 * Background task that reads the stored user and sends it to ApiService.updateUserInfo. The
 * response text is passed through onResult to handleText.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

class PushUserUpdateTask extends CallbackAsyncTask<Void, Void, String>
{
    final PushDetailActivity activity;

    public PushUserUpdateTask(PushDetailActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    protected String runInBackground(Void... params) throws JSONException
    {
        return fetchText(params);
    }

    /**
     * A JSONException from the data store read or from the request is thrown on to the caller of
     * runInBackground, not caught here.
     */
    protected String fetchText(Void... params) throws JSONException
    {
        UserInfo userInfo = activity.dataStore.getUser();
        return ApiService.updateUserInfo(userInfo);
    }

    @Override
    protected void onResult(String result)
    {
        handleText(result);
    }

    protected void handleText(String result)
    {

    }
}
