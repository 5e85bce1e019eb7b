package com.allevel.ruixin.sdk.push;

/**
 * Handle of one push service of an app at the push-service URL.
 */
public class PushServiceAPI {

	private String url;
	private String serviceName;
	private String appId;

	public PushServiceAPI(String url, String serviceName, String appId) {
		this.url = url;
		this.serviceName = serviceName;
		this.appId = appId;
	}
}
