// Stand-in for the Umeng social SDK's single-sign-on handler. The stand-in never opens another
// app to sign in, so there is no result to take back.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	/** The request code the handler is found under in the social config. */
	public abstract int getRequestCode();

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
