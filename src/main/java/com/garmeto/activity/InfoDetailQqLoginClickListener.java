/*
 * On a click, shows the loading state, configures the social service for QQ and starts QQ OAuth.
 * InfoDetailQqAuthListener then carries the login on.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.QZoneSsoHandler;

/**
 * Starts the QQ login.
 */
class InfoDetailQqLoginClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailQqLoginClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        // The QQ platform and SSO handler are set before doOauthVerify so that the verification
        // uses them.
        activity.socialService.getConfig().supportQQPlatform(
                (Activity) activity.context, "YOUR_QQ_APP_ID",
                "http://www.app.example");
        activity.socialService.getConfig().setSsoHandler(new QZoneSsoHandler(
                (Activity) activity.context, "YOUR_QQ_APP_ID"));

        // Passing this gives the auth listener a way back to the activity.
        activity.socialService.doOauthVerify(activity.context,
                SHARE_MEDIA.QQ, new InfoDetailQqAuthListener(this));
    }
}
