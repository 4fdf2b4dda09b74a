package com.garmeto.activity;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

/**
 * Receives the Sina profile of an already authorized user and starts the login.
 */
class InfoDetailSinaUserInfoListener implements UMDataListener {

    final InfoDetailSinaLoginClickListener parent;

    InfoDetailSinaUserInfoListener(InfoDetailSinaLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // Any status other than 200, or a null map, is ignored without a toast. A missing key
        // throws a NullPointerException on toString.
        if (status == 200 && info != null) {
            // loginType "2" marks a Sina login for bindAccount. These field assignments match
            // InfoDetailSinaAuthUserInfoListener.
            parent.activity.loginType = "2";
            // Each value is stored as its toString, whatever type the map holds under that key.
            parent.activity.uid = info.get("uid").toString();
            parent.activity.bindToken = info.get("access_token").toString();
            parent.activity.profileName = info.get("screen_name").toString();
            parent.activity.profileAvatar = info.get("profile_image_url").toString();
            // The task is started last, after every profile field on the activity has been
            // replaced, so it sees this profile rather than an earlier one's.
            new InfoDetailLoginTask(parent.activity,
                    parent.activity.context).execute();
        }
    }

    /**
     * onStart has no effect; the login depends on onComplete alone.
     */
    @Override
    public void onStart() {

    }
}
