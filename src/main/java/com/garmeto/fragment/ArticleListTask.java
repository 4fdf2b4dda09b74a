/*
 * Fetches one page of articles for the fragment's category. The background step loads the stored
 * user through a new DatabaseManager and calls ApiService.listNews with the category and lastId.
 * In onResult, a resultCode of 0 saves the response, moves lastId to its minId and posts the news
 * to the fragment's handler. The message is a replace or an append depending on type.
 */
package com.garmeto.fragment;

import android.content.Context;
import android.os.Message;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.NewsList;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

// 异步类：获取资讯列表数据
class ArticleListTask extends
        CallbackAsyncTask<Void, Void, NewsList> {
    final ArticleListFragment fragment;

    public ArticleListTask(ArticleListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected NewsList runInBackground(Void... v) throws JSONException {

        fragment.dataStore = new DatabaseManager(fragment.context);
        fragment.userInfo = fragment.dataStore.getUser();

        return ApiService.listNews(fragment.category + "",
                fragment.lastId, fragment.userInfo);
    }

    @Override
    protected void onResult(NewsList result) {
        if (result.resultCode == 0) { // 成功
            fragment.listResult = result;
            // For example, if a response's minId is "120", the next load-more requests from "120",
            // while a refresh sets it back to "0".
            fragment.lastId = fragment.listResult.minId;
            if (fragment.type == 0) {
                Message msgObj = fragment.handler.obtainMessage(11,
                        fragment.listResult.news);
                fragment.handler.sendMessage(msgObj);
            } else if (fragment.type == 1) {
                Message msgObj = fragment.handler.obtainMessage(10,
                        fragment.listResult.news);
                fragment.handler.sendMessage(msgObj);
            }

            // Paging and refresh are switched on only after a request succeeds; any non-zero
            // resultCode skips all of onResult.
            fragment.listView.setCanLoadMore(true);
            fragment.listView.setCanRefresh(true);
            fragment.listView.setAutoLoadMore(true);
            fragment.listView.setMoveToFirstItemAfterRefresh(true);
            fragment.listView.setDoRefreshOnUIChanged(false);
        }
    }
}
