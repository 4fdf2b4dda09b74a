/*
 * Handles the result of a Sina OAuth started by PushSinaLoginClickListener. If the returned bundle
 * holds a uid, it asks for the user's profile, whose listener fills the bind fields and starts the
 * bind.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class PushSinaAuthListener implements SocializeListeners.UMAuthListener
{
    final PushSinaLoginClickListener parent;

    PushSinaAuthListener(PushSinaLoginClickListener parent)
    {
        this.parent = parent;
    }

    public void onStart(SHARE_MEDIA platform)
    {
    }

    public void onComplete(Bundle value, SHARE_MEDIA platform)
    {
        //验证成功，获得授权用户信息
        if (value != null && !TextUtils.isEmpty(value.getString("uid")))
        {
            parent.activity.shareService.getPlatformInfo(parent.activity.context, SHARE_MEDIA.SINA, new
                    PushSinaAuthUserInfoListener
                            (this));
        }
        else
        {
            // A null bundle or an empty uid gets the failure toast.
            Toast.makeText(parent.activity.context, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Errors and cancels do nothing here, so the user sees no toast for them.
     */
    public void onError(SocializeException e, SHARE_MEDIA platform)
    {
    }

    public void onCancel(SHARE_MEDIA platform)
    {
    }
}
