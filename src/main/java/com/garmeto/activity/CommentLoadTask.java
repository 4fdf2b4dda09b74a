package com.garmeto.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.CommentList;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Loads one page of comments for activity.newsId, in the background, starting after
 * activity.lastId.
 */
class CommentLoadTask extends CallbackAsyncTask<Void, Void, CommentList> {
	
	final InfoCommentListActivity activity;
	
	public CommentLoadTask(InfoCommentListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	protected CommentList fetchComments(Void... params) throws JSONException{
		// A new DatabaseManager is made on every load, and the stored user goes with the request.
		activity.dbHelper = new DatabaseManager(activity.context);
        activity.userInfo = activity.dbHelper.getUser();
		return ApiService.listComments(activity.newsId, 
				                       activity.lastId,
				                       activity.userInfo);
	}

	protected void showResult(CommentList result) {
		// A resultCode other than 0 leaves the list as it is and only stops the indicators.
		if(result.resultCode == 0){
			// 如果评论是0，则无评论
			activity.totalCount = result.totalCount;
			// With no comments, all pull and load actions are turned off, both indicators are
			// stopped, and the empty view is shown.
			if(activity.totalCount == 0){
				activity.listView.setCanLoadMore(false);
				activity.listView.setCanRefresh(false);
				activity.listView.setAutoLoadMore(false);
				activity.listView.setMoveToFirstItemAfterRefresh(false);
				activity.listView.setDoRefreshOnUIChanged(false);
				activity.listView.onRefreshComplete();
				activity.listView.onLoadMoreComplete();
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else{
				// minId becomes the cursor for the next load-more request.
				activity.lastId = result.minId;
				
				// 刷新时替换列表，加载更多时追加到列表
				
				if(activity.loadMode == 0){
					// The list change is sent through the handler and not made here directly.
					Message msg = activity.handler.obtainMessage(11, result.comments);
					activity.handler.sendMessage(msg);
				} else if(activity.loadMode == 1){
					Message msg = activity.handler.obtainMessage(10, result.comments);
					activity.handler.sendMessage(msg);
				}
				
				activity.listView.setCanLoadMore(true);
				activity.listView.setCanRefresh(false);
				activity.listView.setAutoLoadMore(true);
				activity.listView.setMoveToFirstItemAfterRefresh(true);
				activity.listView.setDoRefreshOnUIChanged(false);
			}
		} else {
			onError(null);
		}
	}

	/** Stops the refresh and load-more indicators, so the user can pull or load again. */
	@Override
	protected void onError(Exception error) {
		activity.listView.onRefreshComplete();
		activity.listView.onLoadMoreComplete();
	}

	@Override
	protected CommentList runInBackground(Void... params) throws JSONException {
		return fetchComments(params);
	}

	@Override
	protected void onResult(CommentList result) {
		showResult(result);
	} 
}
