/*
 * Shares the article to QQ on a click. It shares directly when QQ is already authorized, and
 * otherwise goes through OAuth via InfoDetailQqShareAuthListener first.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

/**
 * Shares to QQ, authorizing first when needed.
 */
class InfoDetailQqShareClickListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailQqShareClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The authorization state is checked on every click, not cached.
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QQ)) {
            activity.socialService.directShare(activity.context, SHARE_MEDIA.QQ, new InfoDetailQqShareResultListener(this));
        } else {
            activity.socialService.doOauthVerify(activity.context, SHARE_MEDIA.QQ, new InfoDetailQqShareAuthListener(this));
        }
    }
}
