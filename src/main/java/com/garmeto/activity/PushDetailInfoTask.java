package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Fetches QQ user info by phone and email, then finishes login on the activity.
 */
class PushDetailInfoTask extends CallbackAsyncTask
{
    final PushDetailActivity activity;

    public PushDetailInfoTask(PushDetailActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    protected UserInfo fetchInfo(Void... params)
    {
        UserInfo userInfo = ApiService.fetchQqUserInfo(activity.phone, activity.email);
        return userInfo;
    }

    @Override
    protected Object runInBackground(Object[] params)
    {
        return fetchInfo((Void[]) params);
    }

    /**
     * The profile fields are set before onLoginSuccess so it can read them; a null result throws.
     */
    protected void applyInfo(UserInfo userInfo)
    {
        activity.nickname = userInfo.nickname;
        activity.headImage = userInfo.headImage;
        activity.sex = userInfo.sex;
        activity.onLoginSuccess();
    }

    @Override
    protected void onResult(Object result)
    {
        applyInfo((UserInfo) result);
    }
}
