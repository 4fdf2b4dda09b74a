/*
 * Calls directShare for SHARE_MEDIA.WEIXIN as soon as it is clicked, with no authorization check,
 * and hands the outcome to PushWeixinShareResultListener.
 */
package com.garmeto.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class PushWeixinShareClickListener implements View.OnClickListener
{
    final PushDetailActivity activity;

    PushWeixinShareClickListener(PushDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.shareService.directShare(activity.context, SHARE_MEDIA.WEIXIN, new PushWeixinShareResultListener
                (this));
    }
}
