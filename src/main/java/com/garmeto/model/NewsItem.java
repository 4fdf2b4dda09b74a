package com.garmeto.model;

import java.io.Serializable;

/**新闻简要
 * 
 *
 */
public class NewsItem implements Serializable {
	//取新闻的id
	public String id;
	//新闻标题
	public String title;
	//新闻url
	public String url;
	//新闻在列表中显示的图片地址
	public String imageUrl;
	//新闻摘要信息
	public String sourceInfo;
	//表示从新闻保存到现在过去的时间
	public String elapsedTime;
	//服务器上保存该新闻的时间
	public String downloadTime;
	/**
	 * pubdate, savetime and isFav are not set by either news parser in JsonParser.
	 */
	public String pubdate;
	public String savetime;
	//是否已收藏
	public String isFav;
}
