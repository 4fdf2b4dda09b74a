/*
 * Applies comment pages on the main thread. CommentLoadTask posts what 11 with a refreshed page,
 * which replaces the adapter's list, or what 10 with a further page, which is appended; the
 * handler then stops the matching indicator.
 */
package com.garmeto.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class CommentListHandler extends Handler{
	
	final InfoCommentListActivity activity; 
	
	CommentListHandler(InfoCommentListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {  
        switch (msg.what) { 
        case 11:
        	if(activity.adapter != null){
                activity.adapter.commentList = (ArrayList)msg.obj;
                activity.adapter.notifyDataSetChanged();
            }
        	activity.listView.onRefreshComplete();
        	break;
        case 10:
        	if(activity.adapter != null){
                activity.adapter.commentList.addAll((ArrayList)msg.obj);
                activity.adapter.notifyDataSetChanged();
            }
        	activity.listView.onLoadMoreComplete();
        	break;
        }
        
        // Once the shown count equals the server's totalCount, load more is turned off. For
        // example, with totalCount 25, pages of 20 and then 5 reach 25 here.
        if(activity.adapter.commentList.size() == activity.totalCount){
        	activity.listView.setCanLoadMore(false);
        }
	}
}
