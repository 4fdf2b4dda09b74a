// Stand-in for the Umeng social SDK's config object (UMSocialService.getConfig()): takes the
// platforms and sign-on handlers the app sets up. The stand-in has no share menu of its own, so
// follows, removed platforms and the platform order are accepted and not used.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

public class SocialConfig {

	private final SparseArray<UMSsoHandler> ssoHandlers = new SparseArray<UMSsoHandler>();
	public UMWXHandler wxHandler;
	public UMWXHandler wxCircleHandler;

	public UMWXHandler supportWXPlatform(Context context, String appId, String targetUrl) {
		wxHandler = new UMWXHandler(appId, targetUrl);
		return wxHandler;
	}

	public UMWXHandler supportWXCirclePlatform(Context context, String appId, String targetUrl) {
		wxCircleHandler = new UMWXHandler(appId, targetUrl);
		return wxCircleHandler;
	}

	public void supportQQPlatform(Activity activity, String appId, String targetUrl) {
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	/** The handler set for this request code, or null. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void openSinaSso() {
	}

	public void addFollow(SHARE_MEDIA platform, String... uids) {
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
	}
}
