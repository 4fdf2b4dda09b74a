package com.garmeto.model;

import java.util.ArrayList;

/**评论列表
 * 
 *
 */
public class CommentList {
	//请求结果,为0时代表成功
	public int resultCode;
	//评论总数
	public int totalCount;
	//评论id的最小值
	public String minId;
	//某一条评论信息
	public ArrayList comments;
}
