/*
 * Starts a LoginSyncTask on any message, which sends the stored user to the server in the
 * background.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

// Handler事件: 同步用户信息
@SuppressLint("HandlerLeak")
class LoginSyncHandler extends Handler {

    final LoginFragment fragment;

    LoginSyncHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 同步数据
        new LoginSyncTask(fragment, fragment.context).execute();
    }
}
