// Stand-in for the Umeng social SDK's listener interfaces, with the methods the app's listeners
// implement.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

	/** Result of a share. */
	public interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
	}

	/** Result of an authorisation. */
	public interface UMAuthListener {
		void onStart(SHARE_MEDIA platform);

		void onComplete(Bundle value, SHARE_MEDIA platform);

		void onError(SocializeException e, SHARE_MEDIA platform);

		void onCancel(SHARE_MEDIA platform);
	}

	/** Result of a user-profile request. */
	public interface UMDataListener {
		void onStart();

		void onComplete(int status, Map<String, Object> info);
	}
}
