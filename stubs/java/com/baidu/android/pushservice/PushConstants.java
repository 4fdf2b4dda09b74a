// Stand-in for the Baidu push service's constants: the login type the app passes to PushManager,
// and the action and extras of the reply that push.MessageReceiver reads.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushConstants {

	public static final int LOGIN_TYPE_API_KEY = 0;

	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_ERROR_CODE = "error_msg";
	public static final String EXTRA_CONTENT = "content";
	public static final String METHOD_BIND = "method_bind";

	/** There is no push service process to start; PushManager.startWork answers by itself. */
	public static void startPushService(Context context) {
	}
}
