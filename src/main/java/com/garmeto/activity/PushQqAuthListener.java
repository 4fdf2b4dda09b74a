/*
 * Receives the QQ OAuth result that PushQqLoginClickListener requested. If the returned Bundle has
 * a non-empty uid, it sets loginFlag to "1" and stores the uid and tokens on the push detail
 * activity. Only then does it start PushLoginTask, which runs after these fields are set. A null
 * Bundle or an empty uid ends with a failure toast, and onError and onCancel do nothing.
 */
package com.garmeto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Turns a completed QQ authorization into app login fields and starts PushLoginTask.
 */
class PushQqAuthListener implements SocializeListeners.UMAuthListener {
    final PushQqLoginClickListener clickListener;

    PushQqAuthListener(PushQqLoginClickListener pushQqLoginClickListener) {
        clickListener = pushQqLoginClickListener;

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // The null check comes first so that getString is never called on a missing Bundle;
        // TextUtils.isEmpty then rejects a uid that is null or empty.
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            clickListener.activity.loginFlag = "1";
            clickListener.activity.bindUid = value.getString("uid");
            // The bind token is the access_secret; access_token and openid are kept for the QQ
            // user info request.
            clickListener.activity.bindToken = value.getString("access_secret");
            clickListener.activity.qqToken = value.getString("access_token");
            clickListener.activity.qqOpenId = value.getString("openid");
            new PushLoginTask(clickListener.activity, clickListener.activity.context).execute();
        } else {
            Toast.makeText(clickListener.activity.context, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
