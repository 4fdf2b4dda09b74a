package com.garmeto.activity;

import android.content.Context;

import com.garmeto.api.ApiService;
import com.garmeto.model.NewsItem;
import com.garmeto.model.UserInfo;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Loads the push item's digest in the background, copies its title and image URL onto the
 * activity and keeps the item for the local favourite.
 */
class PushDetailLoadTask extends CallbackAsyncTask<Void, Void, NewsItem>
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
        UserInfo userInfo = activity.dataStore.getUser();
        return ApiService.getNewsDigest(activity.newsId, userInfo);
    }

    @Override
    protected NewsItem runInBackground(Void... params) throws JSONException
    {
        return fetchDetail(params);
    }

    /**
     * A null item would throw here, since fields are read without a check.
     */
    protected void applyDetail(NewsItem item)
    {
        activity.title = item.title;
        activity.imageUrl = item.imageUrl;
        // The digest has no url; a saved favourite opens by the page url.
        item.url = activity.url;
        activity.pushMessage = item;
    }

    @Override
    protected void onResult(NewsItem result)
    {
        applyDetail(result);
    }
}
