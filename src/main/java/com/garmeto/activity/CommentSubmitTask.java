/*
 * Sends the comment typed in InfoWriteActivity on a background thread and reports the outcome with
 * a toast. runInBackground loads the stored user through a new DatabaseManager and passes the
 * activity's comment text, news id and user to ApiService.addComment. onResult then checks the
 * reply.
 */
package com.garmeto.activity;

import android.content.Context;
import android.widget.Toast;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BaseResult;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

//提交评论
class CommentSubmitTask extends CallbackAsyncTask<Void, Void, BaseResult> {
	final InfoWriteActivity activity ;
	public CommentSubmitTask(InfoWriteActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	protected BaseResult submitComment(Void... params) throws JSONException {
		// The manager and user are written back onto the activity, so they remain set after the
		// task ends.
		activity.dataManager = new DatabaseManager(activity.context);
		activity.userInfo = activity.dataManager.getUser();
		return ApiService.addComment(activity.commentText, activity.newsId, activity.userInfo) ;
	}

	@Override
	protected BaseResult runInBackground(Void... params) throws JSONException {
		return submitComment(params);
	}

	protected void showResult(BaseResult result) {
		// Result code 0 calls activity.shareToPlatforms before the success toast; any other code
		// only shows the failure toast.
		if (result.resultCode == 0) {
			activity.shareToPlatforms();
			Toast.makeText(activity.context, "评论成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, "评论失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResult(BaseResult result) {
		showResult(result);
	}
}
