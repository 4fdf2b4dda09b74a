/*
 * Reports a Sina share issued directly by SinaShareOrAuthClickListener when authorisation already
 * existed. It shows the same success toast for code 200 and failure toast otherwise as
 * LessonDetailSinaAuthShareResultListener.
 */
package com.garmeto.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class LessonDetailSinaShareResultListener implements SnsPostListener {

	final SinaShareOrAuthClickListener clickListener;

	LessonDetailSinaShareResultListener(SinaShareOrAuthClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// 根据返回码提示用户具体信息
		if (stCode == 200) {
			Toast.makeText(clickListener.activity.context, "分享成功", Toast.LENGTH_SHORT).show();
		} else {
			// Covers every status code except 200.
			Toast.makeText(clickListener.activity.context, "分享失败", Toast.LENGTH_SHORT).show();
		}
	}
}
