package com.garmeto.model;

import java.util.ArrayList;

/**任务列表
 * 
 *
 */
public class TaskList {
	//任务列表结果,为0时代表成功
	public int resultCode;
	//任务总数
	public int totalCount;
	//任务id的最小值
	public String minId;
	//某一任务信息
	public ArrayList tasks;
}
