/*
 * Holds a login or bind response; parseUserSession fills every field except result only when
 * result is 0.
 */
package com.garmeto.model;

/**用户会话信息（即用户登录结果）
 * 和用户信息中的有点不同
 *
 */
public class LoginResult {
	public String avatar;
	public int uid;
	public String sex;
	public String name;
	public String createDate;
	//用户令牌
	public String token;
	//登录结果，0代表登录成功
	public int result;
	//用户昵称
	public String nickName;
	//用户昵称是否需要更新
	public String isUpdate;
}
