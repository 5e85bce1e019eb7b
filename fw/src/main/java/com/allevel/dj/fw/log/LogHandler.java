/*
 * Builds a new DJLogger named after the given class on every call.
 */
package com.allevel.dj.fw.log;

public class LogHandler {

	/**
	 * 获取日志记录器
	 */
	public static DJLogger getLogger(Class cls) {
		return new DJLogger(cls);
	}
	
}
