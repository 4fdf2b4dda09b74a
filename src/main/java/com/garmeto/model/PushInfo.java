/*
 * Holds three ids parsed from response_params by parsePushInfo.
 */
package com.garmeto.model;

public class PushInfo {
	//百度推送的appid
	public String appId;
	//百度推送的channelId
	public String channelId;
	//百度推送的userId
	public String userId;
}
