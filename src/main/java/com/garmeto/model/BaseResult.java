package com.garmeto.model;

/**基本请求结果（添加评论）
 * 
 *
 */
public class BaseResult {
	//请求结果，为0时代表成功
	public int resultCode;
}
