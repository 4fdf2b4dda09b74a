/*
 * runInBackground hands the work to fetchInfo, which uses the token and openid already on the
 * activity. onResult passes the returned profile to applyInfo, which copies it onto the activity
 * and finishes login.
 */
package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Fetches QQ user info by access token and openid, then finishes login on the activity.
 */
class PushQqUserInfoTask extends CallbackAsyncTask<Void, Void, UserInfo>
{
    final PushDetailActivity activity;

    public PushQqUserInfoTask(PushDetailActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    /**
     * qqToken and qqOpenId must be set on the activity before execute(), because this task does
     * not obtain them itself.
     */
    protected UserInfo fetchInfo(Void... params)
    {
        return ApiService.fetchQqUserInfo(activity.qqToken, activity.qqOpenId);
    }

    @Override
    protected UserInfo runInBackground(Void... params)
    {
        return fetchInfo(params);
    }

    /**
     * The name, avatar and gender are copied before onLoginSuccess is called, so they are already
     * in place when it runs.
     */
    protected void applyInfo(UserInfo userInfo)
    {
        activity.nickname = userInfo.name;
        activity.headImage = userInfo.avatar;
        activity.sex = userInfo.gender;
        activity.onLoginSuccess();
    }

    @Override
    protected void onResult(UserInfo result)
    {
        applyInfo(result);
    }
}
