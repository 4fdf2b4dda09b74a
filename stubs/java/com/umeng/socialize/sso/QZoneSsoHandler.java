// Stand-in for the Umeng social SDK's QQ / Qzone single-sign-on handler.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

	public final String appId;

	public QZoneSsoHandler(Activity activity) {
		this(activity, null);
	}

	public QZoneSsoHandler(Activity activity, String appId) {
		this.appId = appId;
	}

	@Override
	public int getRequestCode() {
		return 9102;
	}
}
