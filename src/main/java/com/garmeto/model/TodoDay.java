/*
 * Four string fields, each initialized to an empty string, not null.
 */
package com.garmeto.model;

/**
 * 
 * 封装课程计划的一天（tododay表的一行）
 *
 */
public class TodoDay {
	public String first = "";
	public String lessonid = "";
	public String day = "";
	public String tododay = "";
}
