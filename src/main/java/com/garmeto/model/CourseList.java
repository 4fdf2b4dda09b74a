package com.garmeto.model;

import java.util.ArrayList;

/**课程列表
 * 
 *
 */
public class CourseList {
	//请求结果,为0时代表成功
	public int resultCode;
	//课程总数
	public int totalCount;
	//课程id的最小值
	public String minId;
	//某一课程信息
	public ArrayList courses;
}
