/*
 * Deployment environments whose toString returns the constant's name, which Config uses to form
 * host keys.
 */
package com.allevel.ruixin.sdk.envirenment;

public enum EnvType {
	DEV("DEV"),TRAINING("TRAINING"),STAGE("STAGE"),PROD("PROD"),DJMICRODEV("DJMICRODEV");
	private String envType = "";
	
	EnvType(String envType){
		this.envType = envType;
	}

	@Override
	public String toString() {
		return this.envType;
	}
	
}
