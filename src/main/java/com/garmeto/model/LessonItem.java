package com.garmeto.model;

/**课程列表中某一课程
 * 
 *
 */
public class LessonItem {
	//课程id
	public String id;
	//作者名称
	public String authorName;
	//评论人数
	public String commentCount;
	//跟做的人数
	public String followerCount;
	//跟做课程的天数
	public String days;
	/**
	 * parseCourseList copies these fields as strings and leaves isnow and day null.
	 */
	public String imageUrl;
	//课程简介
	public String introduction;
	//课程目标
	public String purpose;
	//课程标题
	public String title;
	public String status;
	//跟做课程的任务图片地址
	public String url;
	//是否为当前课程
	public String isnow;
	//课程进行到第几天
	public String day;
}
