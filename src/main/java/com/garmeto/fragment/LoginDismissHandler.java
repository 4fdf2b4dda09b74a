/*
 * Dismisses the login loading dialog on any message, whatever its what value; LoginQqAuthListener
 * sends 0 after a failed QQ authorization.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

// Handler事件: 关闭对话框
@SuppressLint("HandlerLeak")
class LoginDismissHandler extends Handler {
    final LoginFragment fragment;

    LoginDismissHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.loadingDialog.dismiss();
    }
}
