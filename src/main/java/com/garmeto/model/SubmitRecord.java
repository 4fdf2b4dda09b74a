package com.garmeto.model;

/**
 * @type models
 * 封装完成任务的记录（todo表的一行）
 */
public class SubmitRecord {
	/**
	 * Every field is a string, including the ids and the course day number.
	 */
	public String todoid;
	//课程id
	public String lessonid;
	//任务id
	public String listid;
	//课程第几天
	public String day;
	public String tododay;
	public String todotime;
}
