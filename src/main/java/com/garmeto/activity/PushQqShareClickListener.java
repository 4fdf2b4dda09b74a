/*
 * Shares push detail content to QQ straight away when QQ is already authorized. Otherwise it runs
 * OAuth with PushQqShareAuthListener, which takes over the share.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;

class PushQqShareClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushQqShareClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Both listener types are built with this click listener, which they use to reach the
     * activity.
     */
    public void onClick(View v)
    {
        //判断是否已授权QQ
        if (OauthHelper.isAuthenticated(activity.context, SHARE_MEDIA.QQ))
        {
            // 使用QQ分享
            activity.shareService.directShare(activity.context, SHARE_MEDIA.QQ, new PushQqShareResultListener
                    (this));
        }
        else
        {
            //授权QQ
            activity.shareService.doOauthVerify(activity.context, SHARE_MEDIA.QQ, new PushQqShareAuthListener
                    (this));
        }
    }
}
