package com.garmeto.model;

/**
 * @type models
 * 封装两个String对象
 */
public class StringPair {
	/**
	 * Both start as empty strings rather than null, so callers can read them without a null check.
	 */
	public String first = "";
	public String second = "";
}
