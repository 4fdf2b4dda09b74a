/*
 * Handles the result of a QQ authorization owned by PushQqShareClickListener. On completion it
 * shares straight to QQ; on error or cancel it only shows a toast and shares nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class PushQqShareAuthListener implements SocializeListeners.UMAuthListener
{
    final PushQqShareClickListener parent;

    PushQqShareAuthListener(PushQqShareClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart(SHARE_MEDIA platform)
    {
    }

    /**
     * The returned bundle is not read, so any completion goes on to the share, whose result is
     * reported by PushQqAuthShareResultListener.
     */
    public void onComplete(Bundle value, SHARE_MEDIA platform)
    {
        // 使用QQ分享
        parent.activity.shareService.directShare(parent.activity.context, SHARE_MEDIA.QQ, new
                PushQqAuthShareResultListener(this));
    }

    public void onError(SocializeException e, SHARE_MEDIA platform)
    {
        Toast.makeText(parent.activity.context, "QQ授权错误", Toast.LENGTH_SHORT).show();
    }

    public void onCancel(SHARE_MEDIA platform)
    {
        Toast.makeText(parent.activity.context, "QQ授权取消", Toast.LENGTH_SHORT).show();
    }
}
