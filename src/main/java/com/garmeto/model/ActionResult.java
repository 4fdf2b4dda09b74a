package com.garmeto.model;

/**基本请求结果（添加收藏、添加身体指标记录）
 * 
 *
 */
public class ActionResult {
	//业务处理结果
	public int resultCode;
	//返回数据
	public String data;
}
