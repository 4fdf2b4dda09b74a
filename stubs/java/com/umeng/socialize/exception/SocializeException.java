// Stand-in for the Umeng social SDK's error type, as the app's authorisation listeners receive it.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

	public SocializeException(String message) {
		super(message);
	}
}
