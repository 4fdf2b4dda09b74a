/*
 * Handles the Weibo authorization started by InfoWriteSinaToggleListener. Any completion, whatever
 * the bundle holds, shows a success toast and sets sinaSelected on the writing screen. An error
 * shows a failure toast, and cancel or start do nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class InfoWriteSinaAuthListener implements UMAuthListener {
	final InfoWriteSinaToggleListener toggle ;
	InfoWriteSinaAuthListener(InfoWriteSinaToggleListener toggle) {
		super();
		this.toggle = toggle;
	}


	@Override
	public void onCancel(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(this.toggle.activity.context,"微博授权成功",Toast.LENGTH_SHORT).show();
		toggle.activity.sinaSelected = true ;
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(this.toggle.activity.context,"微博授权失败",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}
}
