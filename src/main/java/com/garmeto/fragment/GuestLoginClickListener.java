/*
 * Logs in as a guest: after the loading dialog is shown, the device id serves as both uid and
 * secret with login type "3", and LoginTask makes the request.
 */
package com.garmeto.fragment;

import android.view.View;

import com.garmeto.util.AppUtils;

// 点击事件:游客登录
class GuestLoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    GuestLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        String deviceId = AppUtils.getDeviceId(fragment.context);
        fragment.loginType = "3";
        fragment.uid = deviceId;
        fragment.accessSecret = deviceId;
        // 异步调用登录方法
        new LoginTask(fragment, fragment.context).execute();
    }
}
