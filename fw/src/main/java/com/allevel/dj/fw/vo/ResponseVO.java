/*
 * Reply object for XML binding. exCode defaults to "0" and busiMessage to "success", and data
 * holds any result. BusiException.createResponseVO builds one with an error code and message
 * instead.
 */
package com.allevel.dj.fw.vo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ResponseVO extends SuperVO {
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	private String exCode     = "0";
	private String busiMessage= "success";
	private Object data;
	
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
}
