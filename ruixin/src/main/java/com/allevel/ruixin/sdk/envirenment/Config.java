/*
 * Resolves service base URLs for one environment. On the first getConfig call it fetches a JSON
 * document over HTTP and keeps it as a key-value map, which later lookups reuse. Each URL is the
 * environment's host, read from the key "<ENV>_HOST" and cached in apiHost, joined to a
 * per-service path key. DJMICRODEV instead returns fixed addresses for auth, official account and
 * management, but still reads the push service URL from the fetched config.
 */
package com.allevel.ruixin.sdk.envirenment;

import com.allevel.ruixin.utils.HttpUtils;
import com.allevel.ruixin.utils.LogUtils;

import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

public class Config {
	
	private final String configHost = "http://config.sdk.example/api/v2/api_url.txt";
	private Map<String,String> configMap = null;
	private String  apiHost = "";
	private EnvType envType;
	
	/**
	 * For PROD the lookup key is "PROD_HOST". An empty or null result is looked up again on the
	 * next call, since only a non-empty host stays cached.
	 */
	public String getApiHost() {
		if(StringUtils.isEmpty((apiHost))){
			apiHost = getConfig(envType.toString() + "_HOST");
		}
		return apiHost;
	}
	
	private static String AUTH_URL = "AUTH_URL";
	private static String OFFICAL_ACCOUNT_URL_V1 ="OFFICAL_ACCOUNT_URL_V1";
	private static String PUSH_SERVICE_URL = "PUSH_SERVICE_URL";
	private static String MANAGEMENT_URL = "MANAGEMENT_URL";
	

	public Config(EnvType envType){
		this.envType = envType;
	}
	
	public String getConfig(String key){
		if(configMap==null){
			loadConfig();
		}
		return configMap.get(key);
	}
	
	/**
	 * A failed fetch or parse leaves configMap null and throws IllegalStateException, so the next
	 * getConfig call retries the download.
	 */
	private void loadConfig(){
		try {
			String configStr = HttpUtils.get(this.configHost);
			JSONObject configObject = JSONObject.fromObject(configStr);
			this.configMap = configObject;
			LogUtils.info("SDK config is loaded successfully for " + envType.toString());
		} catch (Exception e) {
			LogUtils.error("Failed to load SDK config:" +  e.getMessage());
			throw new IllegalStateException("Failed to load SDK config", e);
		}
	}
	
	public String getAuthAPIUrl(){
		if(envType == EnvType.DJMICRODEV)
		{
			return "http://auth.devcluster.example/AuthService";
		}
		else
		{
			return getApiHost() + getConfig(AUTH_URL);
		}
	}
	
	public String getOfficalAccountUrlV1(){
		if(envType == EnvType.DJMICRODEV)
		{
			return "http://officialaccount.devcluster.example/officialaccount";
		}
		else
		{
			
			return getApiHost() + getConfig(OFFICAL_ACCOUNT_URL_V1);
		}
	}
	
	public String getPushServiceUrl(){
		return getApiHost() + getConfig(PUSH_SERVICE_URL);
	}
	
	public String getManagementUrl(){
		if(envType == EnvType.DJMICRODEV)
		{
			return "http://manage.devcluster.example/ManagePlatform";
		}
		else
		{
			return getApiHost() + getConfig(MANAGEMENT_URL);
		}
	}
}
