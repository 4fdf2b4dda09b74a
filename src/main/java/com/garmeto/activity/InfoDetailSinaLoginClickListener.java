/*
 * On a click, shows the loading state, configures Sina SSO and then gets the login data. An
 * authorized user's profile is fetched directly through InfoDetailSinaUserInfoListener; otherwise
 * OAuth runs first through InfoDetailSinaAuthListener. Both paths end in InfoDetailLoginTask.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

/**
 * Starts the Sina Weibo login.
 */
class InfoDetailSinaLoginClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailSinaLoginClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
        activity.socialService.getConfig().openSinaSso();
        activity.socialService.getConfig().addFollow(SHARE_MEDIA.SINA, "YOUR_WEIBO_UID");

        // Authorization is checked on each click. When it is present, the OAuth screen is skipped
        // and the profile is requested straight away.
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA)) {
            activity.socialService.getPlatformInfo(activity.context, SHARE_MEDIA.SINA,
                    new InfoDetailSinaUserInfoListener(this));
        }
        else {
            activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
            activity.socialService.getConfig().openSinaSso();
            activity.socialService.doOauthVerify(activity.context,
                    SHARE_MEDIA.SINA, new InfoDetailSinaAuthListener(this));
        }
    }
}
