// Stand-in for the Umeng SDKs' log switch; the stand-ins log nothing.
package com.umeng.common;

public class Log {

	public static boolean LOG = false;
}
