package com.garmeto.model;

/**
 * 
 * 封装四个String对象
 *
 */
public class TextBundle {
	public String first = "";
	public String second = "";
	public String third = "";
	public String fourth = "";
}
