package com.garmeto.task;

import android.content.Context;
import android.os.AsyncTask;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * AsyncTask that hands non-null background results to onResult on the UI thread, and a failure to
 * onError.
 */
public abstract class CallbackAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private Context context;
	private Exception lastError = null;
	public CallbackAsyncTask(Context context) {
		this.context = context;
	}
	protected abstract Result runInBackground( Params... params) throws JSONException;
	protected abstract void onResult(Result result);
	/**
	 * Called on the UI thread in place of onResult when the work gave no result. error is what it
	 * threw, or null when it returned null, as the requests do when the server can't be reached.
	 */
	protected void onError(Exception error) {
	}
	@Override
	protected Result doInBackground(Params... params) {
		// An exception leaves ret null, and a null result is never passed to onResult.
		Result ret = null;
		try {
			ret = runInBackground(params);
		} catch (Exception e) {
			// Only the most recent failure is kept, so a later failure overwrites an earlier one.
			lastError = e;
			e.printStackTrace();
		}
		return ret;
	}
	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		if(!isCancelled()) {
			// A null result goes to onError, not to onResult.
			if(result == null) {
				onError(lastError);
				if(lastError != null && lastError instanceof SocketException) {
					if(lastError == null || !(lastError instanceof SocketTimeoutException)) {
						if(lastError instanceof UnknownHostException) {
						} else {
						}
					}
				} else {
				}
			} else {
				// This runs only while the task is not cancelled.
				onResult(result);
			}
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
