package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Handles the QQ OAuth result and starts the login.
 */
class InfoDetailQqAuthListener implements UMAuthListener {

    final InfoDetailQqLoginClickListener parent;

    InfoDetailQqAuthListener(InfoDetailQqLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * Error and cancel are ignored: no toast is shown, no fields change, and the login task is not
     * started.
     */
    @Override
    public void onError(SocializeException error, SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // A null bundle or an empty uid counts as failed authorization, and nothing is stored.
        if (value == null || TextUtils.isEmpty(value.getString("uid")))
            Toast.makeText(parent.activity.context, "授权失败", Toast.LENGTH_SHORT).show();
        else {
            // loginType "1" marks a QQ login; the Sina paths set "2". InfoDetailLoginTask sends this
            // flag to bindAccount.
            parent.activity.loginType = "1";
            parent.activity.uid = value.getString("uid");
            // The bundle values go into these fields as they are, and InfoDetailLoginTask reads
            // uid, bindToken and loginType from them.
            parent.activity.bindToken = value.getString("access_secret");
            // accessToken and openId are kept for InfoDetailQqUserInfoTask, which sends them to
            // fetchQqUserInfo.
            parent.activity.accessToken = value.getString("access_token");
            parent.activity.openId = value.getString("openid");
            // The login starts only after all five fields are set, because the task reads them in
            // the background.
            new InfoDetailLoginTask(parent.activity,
                    parent.activity.context).execute();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
