// Stand-in for the Umeng social SDK's request type, as the app passes it to UMServiceFactory.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
