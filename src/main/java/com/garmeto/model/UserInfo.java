package com.garmeto.model;

/**用户信息
 * 
 *
 */
public class UserInfo {
	//用户id
	public String userId;
	//用户身份标识
	public String token;
	//用户名
	public String name;
	//用户头像
	public String avatar;
	//用户性别
	public String gender;
	//用户生日
	public String birthday;
	//用户身高
	public String height;
	//用户体重
	public String weight;
	//用户bmi值
	public String bmi;
	//用户腰围
	public String around;
	//用户bfr值
	public String bfr;
	/**
	 * userType is sent verbatim by updateUserInfo. No space replacement touches it there.
	 */
	public String userType;
	//绑定平台的用户id
	public String uid;
	//绑定平台的令牌
	public String accessSecret;
	//登录类型：1 QQ，2 新浪，3 游客
	public String loginType;
	//用户昵称是否已更新
	public String isUpdate;
	
	/**
	 * ApiService builds every request from userId, never from this private field.
	 */
	private String id;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
