/*
 * Receives the result of the Qzone authorization started by InfoWriteQzoneToggleListener and
 * reaches the writing screen through that toggle. Only onComplete acts: it sets qzoneSelected and
 * shows a success toast when the returned bundle is non-null and carries a non-empty uid, and
 * otherwise shows a failure toast. Cancel, error and start are ignored, so no toast appears in
 * those cases.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class InfoWriteQzoneAuthListener implements UMAuthListener {
	final InfoWriteQzoneToggleListener toggle ;
	InfoWriteQzoneAuthListener(InfoWriteQzoneToggleListener toggle) {
		super();
		this.toggle = toggle;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		//授权得到的信息中有uid才算授权成功
		 if(value!=null && !TextUtils.isEmpty(value.getString("uid"))){
			 toggle.activity.qzoneSelected = true;
			 Toast.makeText(toggle.activity, "Qzone授权成功", Toast.LENGTH_SHORT).show();
		 }else{
			 Toast.makeText(toggle.activity, "Qzone授权失败", Toast.LENGTH_SHORT).show();
		 }
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}
}
