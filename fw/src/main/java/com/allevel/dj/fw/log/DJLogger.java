/*
 * Wraps a log4j Logger. Each BusiException method writes the code, the message and then the cause
 * as three separate entries at a single level. error differs: it logs the cause only through
 * error(Throwable), which writes the stack frames one entry each, without the exception's own
 * message.
 */
package com.allevel.dj.fw.log;

import com.allevel.dj.fw.exception.BusiException;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class DJLogger{
	
	/**
	 * Named after DJLogger's runtime class, or after the class that requested the logger.
	 */
	private Logger log = LogManager.getLogger(getClass());
	
	public DJLogger() {
		
	}

	/**
	 * Replaces the default logger with one named after cls.
	 */
	public DJLogger(Class cls) {
		log = LogManager.getLogger(cls);
	}
	
	public void debug(BusiException bex){
		log.debug(bex.getExCode());
		log.debug(bex.getBusiMessage());
		log.debug(bex.getCause());
	}

	public void info(String msg){
		log.info(msg);
	}
	
	public void warn(BusiException bex){
		log.warn(bex.getExCode());
		log.warn(bex.getBusiMessage());
		log.warn(bex.getCause());
	}
	
	public void error(BusiException bex){
		log.error(bex.getExCode());
		log.error(bex.getBusiMessage());
		if(bex.getCause() != null){
			// Runs only when a cause is present, so a BusiException without a cause logs just two
			// entries.
			error(bex.getCause());
		}
	}
	
	public void error(Throwable  ex){
		// A throwable with an empty stack trace logs nothing at all.
		StackTraceElement[] st = ex.getStackTrace();
		for(int i=0;i<st.length;i++){
			log.error(st[i].toString());
		}
	}
	
	public void fatal(BusiException bex){
		log.fatal(bex.getExCode());
		log.fatal(bex.getBusiMessage());
		log.fatal(bex.getCause());
	}

}
