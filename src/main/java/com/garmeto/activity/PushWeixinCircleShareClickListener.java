/*
 * Calls directShare for SHARE_MEDIA.WEIXIN_CIRCLE as soon as it is clicked, with no authorization
 * check, and sends the outcome to PushWeixinCircleShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class PushWeixinCircleShareClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushWeixinCircleShareClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.shareService.directShare(activity.context, SHARE_MEDIA.WEIXIN_CIRCLE, new PushWeixinCircleShareResultListener
                (this));
    }
}
