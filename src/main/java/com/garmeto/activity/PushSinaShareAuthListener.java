/*
 * Continues a Sina share after the authorization started by PushSinaShareClickListener. Completion
 * shares straight to Sina, while an error or cancel only shows a toast.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class PushSinaShareAuthListener implements SocializeListeners.UMAuthListener
{
    final PushSinaShareClickListener parent;

    PushSinaShareAuthListener(PushSinaShareClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart(SHARE_MEDIA platform)
    {
    }

    /**
     * The bundle is not checked, so any completion goes on to share; the outcome is reported by
     * PushSinaAuthShareResultListener.
     */
    public void onComplete(Bundle value, SHARE_MEDIA platform)
    {
        // 使用新浪微博分享
        parent.activity.shareService.directShare(parent.activity.context, SHARE_MEDIA.SINA, new
                PushSinaAuthShareResultListener
                        (this));
    }

    public void onError(SocializeException e, SHARE_MEDIA platform)
    {
        Toast.makeText(parent.activity.context, "微博授权错误", Toast.LENGTH_SHORT).show();
    }

    public void onCancel(SHARE_MEDIA platform)
    {
        Toast.makeText(parent.activity.context, "微博授权取消", Toast.LENGTH_SHORT).show();
    }
}
