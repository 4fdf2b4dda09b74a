package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.NewsItem;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Loads the push item's digest in the background and copies its title and image URL onto the
 * activity.
 */
class PushDetailLoadTask extends CallbackAsyncTask
{
    final PushDetailActivity activity;

    public PushDetailLoadTask(PushDetailActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    /**
     * Runs off the UI thread; JSON errors go to the base task.
     */
    protected NewsItem fetchDetail(Void... params) throws JSONException
    {
        UserInfo userInfo = activity.dataStore.getUserInfo();
        NewsItem newsPush = ApiService.getNewsDigest(activity.pushUrl, userInfo);
        return newsPush;
    }

    @Override
    protected Object runInBackground(Object[] params) throws JSONException
    {
        return fetchDetail((Void[]) params);
    }

    /**
     * A null item would throw here, since fields are read without a check.
     */
    protected void applyDetail(NewsItem item)
    {
        activity.title = item.title;
        activity.imageUrl = item.imageUrl;
    }

    @Override
    protected void onResult(Object result)
    {
        applyDetail((NewsItem) result);
    }
}
