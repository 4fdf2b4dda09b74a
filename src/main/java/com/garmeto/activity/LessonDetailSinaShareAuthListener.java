/*
 * Continues a Sina share after the authorisation started by SinaShareOrAuthClickListener.
 * Completion issues directShare to Sina with LessonDetailSinaAuthShareResultListener; an error or
 * a cancellation each shows its own toast.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class LessonDetailSinaShareAuthListener implements UMAuthListener {

	final SinaShareOrAuthClickListener clickListener;

	LessonDetailSinaShareAuthListener(SinaShareOrAuthClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// The bundle is not inspected, so any completion, even one with a null or empty bundle,
		// goes straight to the share.
		clickListener.activity.socialService.directShare(clickListener.activity.context, SHARE_MEDIA.SINA,
				new LessonDetailSinaAuthShareResultListener(this));
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		// Nothing is retried; the user must tap share again.
		Toast.makeText(clickListener.activity.context, "微博授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(clickListener.activity.context, "微博授权取消", Toast.LENGTH_SHORT).show();
	}
}
