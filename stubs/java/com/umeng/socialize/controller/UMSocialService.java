// Stand-in for the Umeng social SDK's share and login service. It keeps the share text and image
// the app sets; a share is kept in the list `posts` instead of going out; an authorisation always
// succeeds, with tokens made from the platform's name, and marks the platform authorised; a user
// profile is given only for an authorised platform. Listeners are called before the call returns.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UMSocialService {

	public static final int STATUS_OK = 200;
	public static final int STATUS_NOT_AUTHORISED = 401;

	/** One share, as it would have been posted. */
	public static class Post {
		public final SHARE_MEDIA platform;
		public final String text;
		public final UMImage image;

		Post(SHARE_MEDIA platform, String text, UMImage image) {
			this.platform = platform;
			this.text = text;
			this.image = image;
		}
	}

	/** Every share made through any service, oldest first. */
	public static final List<Post> posts = new ArrayList<Post>();

	private final SocializeEntity entity;
	private final SocialConfig config = new SocialConfig();
	private String shareContent;
	private UMImage shareMedia;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	public SocialConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage media) {
		shareMedia = media;
	}

	public void directShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		listener.onStart();
		posts.add(new Post(platform, shareContent, shareMedia));
		listener.onComplete(platform, STATUS_OK, entity);
	}

	public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
		listener.onStart(platform);
		OauthHelper.setAuthenticated(context, platform);
		Bundle value = new Bundle();
		value.putString("uid", token(platform, "uid"));
		value.putString("access_token", token(platform, "token"));
		value.putString("access_secret", token(platform, "secret"));
		value.putString("openid", token(platform, "openid"));
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
		listener.onStart();
		if (!OauthHelper.isAuthenticated(context, platform)) {
			listener.onComplete(STATUS_NOT_AUTHORISED, null);
			return;
		}
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("uid", token(platform, "uid"));
		info.put("access_token", token(platform, "token"));
		info.put("screen_name", token(platform, "user"));
		// A picture the image loader finds without a network.
		info.put("profile_image_url", "drawable://" + android.R.drawable.sym_def_app_icon);
		info.put("gender", "1");
		listener.onComplete(STATUS_OK, info);
	}

	/** For example "sina-uid-1". */
	private static String token(SHARE_MEDIA platform, String kind) {
		return platform.name().toLowerCase(Locale.US) + "-" + kind + "-1";
	}
}
