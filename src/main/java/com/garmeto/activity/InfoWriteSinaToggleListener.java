/*
 * Toggles Weibo sharing for the comment. A tap while selected clears sinaSelected and shows the
 * plain icon. Otherwise, stored Weibo credentials select it immediately with the highlighted icon.
 * Without credentials it installs a SinaSsoHandler, enables Weibo SSO and starts OAuth, and
 * InfoWriteSinaAuthListener applies the result.
 */
package com.garmeto.activity;

import android.view.View;

import com.garmeto.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

//微博分享按钮监听
class InfoWriteSinaToggleListener implements View.OnClickListener {
	final InfoWriteActivity activity ;
	InfoWriteSinaToggleListener(InfoWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.sinaSelected) {
			activity.sinaSelected = false;
			activity.sinaIcon.setImageResource(R.drawable.weiboicon) ;
		} else {
			boolean  isAuthorized = OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA);
			if ( isAuthorized ) {
				activity.sinaSelected = true;
				activity.sinaIcon.setImageResource(R.drawable.sinaselect);
			} else {
				activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
				activity.socialService.getConfig().openSinaSso();
				activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.SINA, new InfoWriteSinaAuthListener(this));
			}
		}
	}
}
