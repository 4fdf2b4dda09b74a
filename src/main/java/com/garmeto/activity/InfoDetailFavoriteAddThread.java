/*
 * Adds the current article to the user's favorites on a worker thread, keeping the network call
 * off the UI thread.
 */
package com.garmeto.activity;

import com.garmeto.api.ApiService;

/**
 * Calls ApiService.addFavorite for the current article in the background.
 */
class InfoDetailFavoriteAddThread extends Thread {

    final InfoDetailActivity activity;

    InfoDetailFavoriteAddThread(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Refreshes the shared userInfo field from the database before the call, and this
            // write happens on this thread.
            activity.userInfo = activity.dbHelper.getUser();
            ApiService.addFavorite(activity.newsTitle,
                    activity.newsId, activity.userInfo);
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal.
            e.printStackTrace();
        }
    }
}
