/*
 * Background thread that re-reads the stored user into the activity, then sends the current title
 * and news id to the server's favourite list.
 */
package com.garmeto.activity;

import com.garmeto.api.ApiService;

class PushFavoriteAddThread extends Thread
{
    final PushDetailActivity activity;

    PushFavoriteAddThread(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        try
        {
            activity.userInfo = activity.dataStore.getUser();
            ApiService.addFavorite(activity.title, activity.newsId, activity.userInfo);
        }
        catch (Exception e)
        {
            // Any failure is only printed, and the activity is not told of it.
            e.printStackTrace();
        }
    }
}
