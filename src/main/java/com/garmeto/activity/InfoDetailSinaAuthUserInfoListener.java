package com.garmeto.activity;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

/**
 * Receives the Sina profile after OAuth and starts the login.
 */
class InfoDetailSinaAuthUserInfoListener implements UMDataListener {

    final InfoDetailSinaAuthListener parent;

    InfoDetailSinaAuthUserInfoListener(InfoDetailSinaAuthListener parent) {
        this.parent = parent;
    }

    /**
     * A status other than 200 gives no feedback, and the loading state is left as it is.
     */
    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // Only status 200 with a non-null map starts the login, and a missing key throws on
        // toString. This matches InfoDetailSinaUserInfoListener, which is the path when already
        // authorized.
        if (status == 200 && info != null) {
            parent.parent.activity.loginType = "2";
            parent.parent.activity.uid = info.get("uid").toString();
            parent.parent.activity.bindToken = info.get("access_token").toString();
            // The Weibo profile fills profileName and profileAvatar here. On the QQ path,
            // InfoDetailQqUserInfoTask fills them later.
            parent.parent.activity.profileName = info.get("screen_name").toString();
            parent.parent.activity.profileAvatar = info.get("profile_image_url").toString();

            new InfoDetailLoginTask(parent.parent.activity,
                    parent.parent.activity.context).execute();
        }
    }

    @Override
    public void onStart() {

    }
}
