// Stand-in for the Baidu push service: startWork binds at once and sends the app the bind reply
// as a broadcast, with ids made from the api key.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		Intent reply = new Intent(PushConstants.ACTION_RECEIVE);
		reply.setPackage(context.getPackageName());
		reply.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
		if (apiKey == null || apiKey.length() == 0) {
			// Without a key there is nothing to bind: an error and no content.
			reply.putExtra(PushConstants.EXTRA_ERROR_CODE, 1);
		} else {
			long key = apiKey.hashCode() & 0xffffffffL;
			try {
				JSONObject params = new JSONObject();
				params.put("appid", String.valueOf(key % 10000000L));
				params.put("channel_id", String.valueOf(key * 31L + 7L));
				params.put("user_id", String.valueOf(key * 17L + 3L));
				String content = new JSONObject().put("response_params", params).toString();
				reply.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
				reply.putExtra(PushConstants.EXTRA_CONTENT, content.getBytes(Charset.forName("UTF-8")));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		context.sendBroadcast(reply);
	}
}
