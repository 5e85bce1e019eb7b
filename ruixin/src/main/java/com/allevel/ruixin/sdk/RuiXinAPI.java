/*
 * Validates an app's ID and key against a management service, then hands out clients for specific
 * endpoints. CreateAPI builds one Config for the chosen environment and asks ManagementService to
 * check the credentials. It returns the instance only when that check passes. Each getter builds a
 * fresh client whose base URL comes from that shared Config. Because Config loads its remote
 * settings lazily, the first URL lookup, which happens during CreateAPI, may trigger a network
 * fetch.
 */
package com.allevel.ruixin.sdk;

import com.allevel.ruixin.sdk.auth.AuthAPI;
import com.allevel.ruixin.sdk.envirenment.Config;
import com.allevel.ruixin.sdk.envirenment.EnvType;
import com.allevel.ruixin.sdk.officalaccount.SimpleOfficialAccountAPI;
import com.allevel.ruixin.sdk.push.PushServiceAPI;
import com.allevel.ruixin.sdk.service.ManagementService;

import org.apache.commons.lang3.StringUtils;

public final class RuiXinAPI {
	private Config conf;
	private String appId;
	private String appKey;
	
	private RuiXinAPI(){		
	}
	
	/**
	 * Empty IDs or keys throw before any network call, but a failed key check returns null rather
	 * than throwing, so callers must test the result.
	 */
	public static RuiXinAPI CreateAPI(String appId,String appKey,EnvType env){
		if(StringUtils.isEmpty(appId) || StringUtils.isEmpty(appKey)){
			throw new IllegalArgumentException("AppId and AppKey can not be empty");
		}
		
		RuiXinAPI api = new RuiXinAPI();
		api.appId = appId;
		api.appKey = appKey;
		api.conf = new Config(env);
		ManagementService ms = new ManagementService(api.conf.getManagementUrl());
		if(ms.checkAppKey(api.appId, api.appKey)){
			return api;
		}
		else{
			return null;
		}
	}		

	/**
	 * Each call constructs a new AuthAPI from the current auth URL; no client instance is kept
	 * between calls.
	 */
	public AuthAPI getAuthAPI(){
		return new AuthAPI(conf.getAuthAPIUrl());
	}
	
	public SimpleOfficialAccountAPI getSimpleOfficialAccountAPI(String officialAccountId,String authKey,String officialAccountOwnerId){
		if(StringUtils.isEmpty(officialAccountId)){
			throw new IllegalArgumentException("officialAccountId is empty");
		}
		if(StringUtils.isEmpty(authKey)){
			throw new IllegalArgumentException("authKey is empty");
		}
		if(StringUtils.isEmpty(officialAccountOwnerId)){
			throw new IllegalArgumentException("officialAccountOwnerId is empty");
		}
		return new SimpleOfficialAccountAPI(conf.getOfficalAccountUrlV1(), officialAccountId,authKey,officialAccountOwnerId);
	}
	
	public PushServiceAPI getPushServiceAPI(String serviceName,String appId){
		if(StringUtils.isEmpty(serviceName)){
			throw new IllegalArgumentException("serviceName is empty");
		}
		if(StringUtils.isEmpty(appId)){
			throw new IllegalArgumentException("source is empty");
		}
		return new PushServiceAPI(conf.getPushServiceUrl(),serviceName,appId);
	}
	
}
