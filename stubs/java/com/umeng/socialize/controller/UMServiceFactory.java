// Stand-in for the Umeng social SDK's service factory: each call gives a fresh social service.
package com.umeng.socialize.controller;

public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService(descriptor);
	}
}
