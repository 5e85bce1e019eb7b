/*
 * Unchecked business error that carries an error code (default "100000"), a user-facing message
 * and an optional wrapped exception. The constructors fill these fields directly. createResponseVO
 * turns the error into a ResponseVO reply with the same code and message and a null data field.
 */
package com.allevel.dj.fw.exception;

import com.allevel.dj.fw.vo.ResponseVO;

public class BusiException extends RuntimeException {

	private String  exCode     = "100000";
	private String  busiMessage= "系统异常";
	private Exception cause;

	public String getExCode() {
		return exCode;
	}

	public void setExCode(String exCode) {
		this.exCode = exCode;
	}

	public String getBusiMessage() {
		return busiMessage;
	}

	public void setBusiMessage(String busiMessage) {
		this.busiMessage = busiMessage;
	}

	/**
	 * Overrides Throwable.getCause to return the exception stored by the constructors. It is null
	 * when the no-argument constructor was used.
	 */
	public Exception getCause() {
		return cause;
	}

	public BusiException() {
	}

	public BusiException(Exception ex) {
		cause = ex;
	}

	public BusiException(Exception ex, String busiMessage) {
		this.cause = ex;
		this.busiMessage = busiMessage;
	}

	public BusiException(Exception ex, String busiMessage, String exCode) {
		cause = ex;
		this.busiMessage = busiMessage;
		this.exCode = exCode;
	}

	public ResponseVO createResponseVO() {
		ResponseVO pojo = new ResponseVO();
		pojo.setBusiMessage(busiMessage);
		pojo.setExCode(exCode);
		return pojo;
	}
}
