package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.sso.SinaSsoHandler;

/**
 * Shares to Sina Weibo, authorizing first when needed.
 */
class InfoDetailSinaShareClickListener implements View.OnClickListener {

    /**
     * The activity supplies socialService and context to both branches and to the listeners built
     * from this one.
     */
    final InfoDetailActivity activity;

    InfoDetailSinaShareClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An existing Sina authorization shares right away. Otherwise OAuth runs first and the
        // share happens in InfoDetailSinaShareAuthListener.
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.SINA)) {
            // Direct sharing uses whatever SSO config socialService already holds. None is set on
            // this path.
            activity.socialService.directShare(activity.context, SHARE_MEDIA.SINA, new InfoDetailSinaShareResultListener(this));
        } else {
            // The SSO handler is set before doOauthVerify so that authorization can go through
            // SSO.
            activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());
            activity.socialService.getConfig().openSinaSso();
            activity.socialService.doOauthVerify(activity.context,
                    SHARE_MEDIA.SINA, new InfoDetailSinaShareAuthListener(this));
        }
    }
}
