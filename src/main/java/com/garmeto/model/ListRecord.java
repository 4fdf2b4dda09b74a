/*
 * Holds one task entry as strings; parseTaskList fills every field except listid and isdo.
 */
package com.garmeto.model;

/**
 * @type models
 * 封装记录列表信息
 */
public class ListRecord {
	public String id;
	public String time;
	public String courseId;
	public String day;
	public String url;
	public String content;
	public String type1;
	public String type2;
	public String code;
	public String newsId;
	public String newsTitle;
	public String newsImageUrl;
	//本地记录id
	public String listid;
	//是否已完成
	public String isdo;
}
