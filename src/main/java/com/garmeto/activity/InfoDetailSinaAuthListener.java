/*
 * Handles the Sina OAuth that InfoDetailSinaLoginClickListener starts for an unauthorized user. On
 * a usable result it asks the social service for the Sina profile, and
 * InfoDetailSinaAuthUserInfoListener turns that profile into a login.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles the Sina OAuth result and then fetches the profile.
 */
class InfoDetailSinaAuthListener implements UMAuthListener {

    final InfoDetailSinaLoginClickListener parent;

    InfoDetailSinaAuthListener(InfoDetailSinaLoginClickListener parent) {
        this.parent = parent;
    }

    /**
     * The start, error and cancel callbacks show nothing.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SocializeException error, SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // A null bundle or a missing or empty uid counts as a failed authorization and only shows
        // a toast.
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {

            // Unlike the QQ path, the login fields are not taken from this bundle but from the
            // profile map.
            parent.activity.socialService.getPlatformInfo(parent.activity.context,
                    SHARE_MEDIA.SINA, new InfoDetailSinaAuthUserInfoListener(this));
        }
        else {
            Toast.makeText(parent.activity.context,
                    "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
