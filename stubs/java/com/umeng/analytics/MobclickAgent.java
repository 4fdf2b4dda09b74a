// Stand-in for Umeng analytics: takes the app's page and session reports and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void setDebugMode(boolean debug) {
	}

	public static void onPageStart(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
