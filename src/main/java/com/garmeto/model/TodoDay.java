package com.garmeto.model;

/**
 * 
 * 封装课程计划的一天（tododay表的一行）
 *
 */
public class TodoDay {
	public String first = "";
	public String second = "";
	public String third = "";
	public String fourth = "";
}
