// Stand-in for the Umeng social SDK's WeChat / Moments handler: keeps the app id, link and titles
// the app gives it.
package com.umeng.socialize.sso;

public class UMWXHandler {

	public final String appId;
	public final String targetUrl;
	public String wxTitle;
	public String circleTitle;
	public boolean compressToast = true;

	public UMWXHandler(String appId, String targetUrl) {
		this.appId = appId;
		this.targetUrl = targetUrl;
	}

	public void setWXTitle(String title) {
		wxTitle = title;
	}

	public void setCircleTitle(String title) {
		circleTitle = title;
	}

	public void showCompressToast(boolean show) {
		compressToast = show;
	}
}
