/*
 * Holds an app ID, an app key and an environment type, which are set only by the constructor and
 * read through getters.
 */
package com.allevel.ruixin.sdk.envirenment;

public class Environment {
	private String appID;
	private String appKey;
	private EnvType envType = EnvType.DEV;
	public String getAppId() {
		return appID;
	}
	public String getAppKey() {
		return appKey;
	}
	
	public EnvType getEnvType() {
		return envType;
	}
	
	
	public Environment(String appID,String appKey,EnvType envType){
		this.appID = appID;
		this.appKey = appKey;
		this.envType = envType;
	}
	
	public String getAuthAPIUrl(){
		return "";
	}
		
	
}
