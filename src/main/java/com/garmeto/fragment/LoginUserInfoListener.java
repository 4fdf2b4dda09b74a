/*
 * Receives a third-party profile map and, on status 200, stores its screen_name and
 * profile_image_url on the fragment before saving the login info.
 */
package com.garmeto.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

// 回调：第三方登录后获取用户信息
class LoginUserInfoListener implements UMDataListener {
    final LoginFragment fragment;

    LoginUserInfoListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // Any other status, or a null map, leaves the fragment unchanged.
        if (status != 200 || info == null)
            return;
        fragment.userName = info.get("screen_name").toString();
        fragment.avatarUrl = info.get("profile_image_url").toString();
        fragment.saveLoginInfo();
    }
}
