package com.garmeto.model;

/**
 * @type models
 * 封装BMI记录（bmi表的一行）
 */
public class BmiRecord {
	/**
	 * Every field is a string, so numbers such as height and bmi are never parsed here.
	 */
	public String height;
	public String weight;
	public String bmi;
	//腰围
	public String weistline;
	//体脂率
	public String bfr;
	//完整时间
	public String time;
	//时间 HH:mm:ss
	public String shorttime;
	//日期 yyyyMMdd
	public String date;
	public String status;
	public String luid;
	public String userid;
}
