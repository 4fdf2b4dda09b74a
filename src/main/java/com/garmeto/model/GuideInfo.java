/*
 * Plain holder of four guide answers, each kept as a String.
 */
package com.garmeto.model;

/**
 * @type models
 * 封装引导页的回答
 */
public class GuideInfo {
	public String gender;
	public String height;
	public String weight;
	public String bmi;
}
