package com.allevel.dj.fw.util;

import com.allevel.dj.fw.log.DJLogger;
import com.allevel.dj.fw.log.LogHandler;

/**
 * A set of helper String functionality.
 *
 */
public class StringUtil {
    private static DJLogger logger   = LogHandler.getLogger(StringUtil.class);
    
    /**
	 * Parses s as a decimal int; logs the error and returns defaultValue
	 * if parsing fails.
	 */
	public static int parseInt(String s,int defaultValue){
		// Any failure, such as null or "12a", is logged as stack frames and yields defaultValue.
		try{
    		return Integer.parseInt(s);
    	}catch(Exception ex){
    		logger.error(ex);
    		return defaultValue;
    	}
	}
}
