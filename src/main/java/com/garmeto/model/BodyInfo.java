package com.garmeto.model;

/**
 * @type models
 * 封装身体指标记录（info表的一行）
 */
public class BodyInfo {
	//记录id
	public String infoid;
	//记录类型：301照片，302体重，303腰围，304身高
	public String type;
	//记录的值
	public String description;
	//日期 yyyyMMdd
	public String date;
	//完整时间
	public String time;
	//时间 HH:mm:ss
	public String shorttime;
	public String picname;
	public String width;
	public String height;
	//为空时记录有效
	public String status = "";
	public String url;
	public String netid;
	public String userid;
	public String luserid;
	public String tag;
	/**
	 * The unit is kept apart from description, which holds the bare value; a weight row stores
	 * "70" under type 302.
	 */
	public String unit;
}
