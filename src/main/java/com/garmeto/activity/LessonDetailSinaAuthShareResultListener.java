/*
 * Reports the outcome of the Sina share that LessonDetailSinaShareAuthListener issues after
 * authorisation. It reaches the context through listener.clickListener.activity and shows a
 * success toast on code 200, a failure toast otherwise.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class LessonDetailSinaAuthShareResultListener implements SnsPostListener {

	final LessonDetailSinaShareAuthListener listener;

	LessonDetailSinaAuthShareResultListener(LessonDetailSinaShareAuthListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// 根据返回码提示用户具体信息
		if (stCode == 200) {
			Toast.makeText(listener.clickListener.activity.context, "分享成功", Toast.LENGTH_SHORT).show();
		} else {
			// Any status code other than 200 is treated as failure.
			Toast.makeText(listener.clickListener.activity.context, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}
}
