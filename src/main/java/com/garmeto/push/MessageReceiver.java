/*
 * Handles three push-service broadcasts. Plain messages are only logged. A receive callback with
 * method_bind has its content parsed into a PushInfo and passed to BindTask for server
 * registration, and other methods except unbind are logged. A notification click opens
 * MainTabActivity when it has no custom content. Otherwise the content is read as JSON with "type"
 * and "data", and type "1" opens PushDetailActivity on a news page.
 */
package com.garmeto.push;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garmeto.activity.MainTabActivity;
import com.garmeto.activity.PushDetailActivity;
import com.garmeto.api.JsonParser;
import com.garmeto.api.UrlBuilder;
import com.garmeto.model.PushInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

	public static final String LOG_TAG = MessageReceiver.class.getSimpleName();

	@Override
	@SuppressLint("NewApi")
	public void onReceive(Context context, Intent intent) {
		Log.i(LOG_TAG, ">>> Receive intent: \r\n" + intent);
		if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
			String message = intent.getExtras().getString("message_string");
			Log.i(LOG_TAG, "onMessage[ACTION_MESSAGE]: " + message);

			Log.d(LOG_TAG, "EXTRA_EXTRA[ACTION_MESSAGE] = " + intent.getStringExtra("extra_extra_custom_content"));

		} else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
			String method = intent.getStringExtra("method");
			// The result code comes from the "error_msg" extra and is 0 when absent; it is only
			// logged.
			int errorCode = intent.getIntExtra("error_msg", 0);
			String content = "";
			// Content stays an empty string when the byte extra is missing, and it is decoded with
			// the platform default charset.
			if (intent.getByteArrayExtra("content") != null) {
				content = new String(intent.getByteArrayExtra("content"));
			}

			if ("method_bind".equals(method)) {
				Log.i(LOG_TAG, "onMessage[ACTION_RECEIVE] : method_bind");
				// Any exception from parsing or starting the task is printed, and that bind is
				// then skipped.
				try {
					PushInfo pushInfo = JsonParser.parsePushInfo(content);
					new BindTask(context).execute(pushInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!"method_unbind".equals(method)) {
				Log.d(LOG_TAG, "onMessage[ACTION_RECEIVE]: method : " + method);
				Log.d(LOG_TAG, "onMessage[ACTION_RECEIVE]: result : " + errorCode);
				Log.d(LOG_TAG, "onMessage[ACTION_RECEIVE]: content : " + content);
			}

		} else if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")) {
			Log.i(LOG_TAG, "intent[ACTION_RECEIVER_NOTIFICATION_CLICK]=" + intent.toUri(0));

			String extra = intent.getStringExtra("extra_extra_custom_content");
			Log.i(LOG_TAG, "EXTRA_EXTRA[ACTION_RECEIVER_NOTIFICATION_CLICK] = " + extra);
			// A click with no custom content still opens the app, at the main tabs.
			if (extra == null || extra.isEmpty()) {
				Intent newIntent = new Intent();
				newIntent.setClass(context, MainTabActivity.class);
				newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(newIntent);
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(extra);
				// getString throws JSONException if "type" or "data" is missing, which the catch
				// below logs, so nothing opens.
				String jumpName = jsonObject.getString("type");
				String param = jsonObject.getString("data");
				if ("1".equals(jumpName)) {
					Intent newIntent = new Intent();
					newIntent.setClass(context, PushDetailActivity.class);
					Log.i(LOG_TAG, UrlBuilder.buildUrl("news/info") + "?appType=4&id=" + param);
					// For example, data "42" gives buildUrl("news/info") followed by
					// "?appType=4&id=42"; the raw id is passed too.
					newIntent.putExtra("url", UrlBuilder.buildUrl("news/info") + "?appType=4&id=" + param);
					newIntent.putExtra("id", param);
					newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(newIntent);
				} else {
					// Any other type opens nothing.
					return;
				}
			} catch (JSONException e) {
				Log.d(LOG_TAG, "parse message as json exception " + e);
			}
		}

	}

}
