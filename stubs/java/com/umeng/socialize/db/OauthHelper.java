// Stand-in for the Umeng social SDK's store of authorised platforms, kept in the app's shared
// preferences.
package com.umeng.socialize.db;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

	private static final String PREFS = "umeng_socialize_stand_in";

	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(platform.name(), false);
	}

	/** Marks the platform authorised; the social service calls it when an authorisation succeeds. */
	public static void setAuthenticated(Context context, SHARE_MEDIA platform) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(platform.name(), true).commit();
	}
}
