package com.garmeto.model;

/**
 * @type models
 * 封装引导页的回答
 */
public class GuideInfo {
	public String answer1;
	public String answer2;
	public String answer3;
	public String answer4;
}
