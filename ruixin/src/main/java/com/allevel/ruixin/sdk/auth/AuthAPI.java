/*
 * Looks up a user's profile from an access token by posting to the auth service and mapping the
 * reply into a UserInfo. The token is wrapped in a JSON object and sent as the single form field
 * request_data. ResponseParser decides whether the call succeeded and supplies the data object.
 */
package com.allevel.ruixin.sdk.auth;

import com.allevel.ruixin.sdk.response.ResponseParser;
import com.allevel.ruixin.utils.HttpUtils;
import com.allevel.ruixin.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AuthAPI  {
	private final static String GET_USER_BY_TOKEN = "/get_user_by_token";
	private String authUrl = "";	
	
	public AuthAPI(String authUrl){
		this.authUrl = authUrl;
	}
	
	/**
	 * A non-success reply logs the service's error message and returns null. Anything thrown by
	 * HttpUtils.post or ResponseParser is not caught here and reaches the caller.
	 */
	public UserInfo getUserInfoByToken(String token) throws Exception{
		if(StringUtils.isEmpty(token)){
			throw new IllegalArgumentException("token is empty");
		}
		if(StringUtils.isEmpty(authUrl)){
			throw new Exception("authUrl has not been set.");
		}
		
		JSONObject params = new JSONObject();
		params.put("token",token);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("request_data",params.toString()));
		String resultStr = HttpUtils.post(this.authUrl + GET_USER_BY_TOKEN,nvps);
		ResponseParser response = new ResponseParser(resultStr);
		if(response.isSuccess()){
			// Each field falls back to an empty string when its key is missing, so a partial reply
			// still yields a UserInfo.
			JSONObject data = response.getResultData();
			
			UserInfo u = new UserInfo();
			u.setEmail(data.optString("email", ""));
			u.setLoginID(data.optString("login_id", ""));
			u.setUserId(data.optString("user_id", ""));
			u.setUserName(data.optString("username", ""));
			u.setOfficeMobile(data.optString("mobile_phone",""));
			u.setOfficePhone(data.optString("office_phone",""));
			u.setOrgId(data.optString("org_id", ""));
			u.setOrgName(data.optString("org_name", ""));
			// The directly owning organisation (direct_org_id and direct_org_name) fills the
			// company fields, separately from org_id and org_name.
			u.setCompanyId(data.optString("direct_org_id",""));
			u.setCompany(data.optString("direct_org_name",""));
			u.setOrgTree(data.optString("org_tree", ""));
			u.setJuName(data.optString("ju_name",""));
			u.setExtInfo(data.optString("ext_info",""));
			u.setUserNumber(data.optString("user_num", ""));
			return u;
		}
		else{
			LogUtils.error(response.getErrMsg());
			return null;
		}
			
	}
	
}
