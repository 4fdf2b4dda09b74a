/*
 * Prefixes a path with the garmeto.server system property or a built-in default, adding no
 * separator.
 */
package com.garmeto.api;

/**拼接完整的请求路径
 * 
 * 
 *
 */
public class UrlBuilder {

	public static String buildUrl(String path) {
		StringBuilder sb=new StringBuilder();
		sb.append(System.getProperty("garmeto.server", "http://www.fitness-app.example/interface/"));
		sb.append(path);
		return sb.toString();
	}
}
