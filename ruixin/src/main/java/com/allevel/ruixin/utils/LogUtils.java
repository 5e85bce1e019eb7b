/*
 * Sends SDK messages through one shared commons-logging logger and adds a fixed prefix and the
 * level name, so error("x") logs the prefix followed by "error:x".
 */
package com.allevel.ruixin.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogUtils {

	private static Log logger = LogFactory.getLog("RuiXin SDK service");
	private static final String PREFIX_MESSAGE = "Ruixin SDK ";

	/**
	 * @return logger
	 */
	public static Log getLogger() {
		return logger;
	}

	/**
	 * 记录info级别的log
	 * 
	 * @param msg
	 *            内容
	 */
	public static void info(String msg) {
		LogUtils.getLogger().info(PREFIX_MESSAGE + "info:" + msg);
	}

	/**
	 * 记录debug级别的log
	 * 
	 * @param msg
	 *            内容
	 */
	public static void debug(String msg) {
		LogUtils.getLogger().debug(PREFIX_MESSAGE + "debug:" + msg);
	}

	/**
	 * 记录错误级别的log
	 * 
	 * @param msg
	 *            内容
	 */
	public static void error(String msg) {
		LogUtils.getLogger().error(PREFIX_MESSAGE + "error:" + msg);
	}

	/**
	 * Writes straight to standard output, bypassing the logger, its prefix and its level settings.
	 */
	public static void print(Object msg) {
		System.out.println(msg);
	}
}
