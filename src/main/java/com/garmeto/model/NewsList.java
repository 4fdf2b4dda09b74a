package com.garmeto.model;

import java.util.ArrayList;

/**新闻列表
 * 
 *
 */
public class NewsList {
	//新闻列表结果,为0时代表成功
	public int resultCode;
	//新闻总数
	public int totalCount;
	//新闻id的最小值
	public String minId;
	//某一新闻的摘要信息
	public ArrayList news;
}
