// Stand-in for the Umeng update service: takes the app's update settings, and every check finds
// no newer version, so nothing is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDefault() {
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	public static void update(Context context) {
	}

	public static void forceUpdate(Context context) {
	}
}
