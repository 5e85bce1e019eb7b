/*
 * Asks a remote endpoint whether an app id and key pair is valid. checkAppKey sends only the id
 * and an MD5 hex digest of the id, "|" and the key, and it returns true only when the reply's
 * res_code equals C000.
 */
package com.allevel.ruixin.sdk.service;

import com.allevel.ruixin.utils.HttpUtils;
import com.allevel.ruixin.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ManagementService {

	/**
	 * Joined to the path unchanged; the path supplies the leading slash.
	 */
	private String host = "";
	private static final String AUTH_KEY_CHECK_URL = "/api/appauth/check";

	public ManagementService(String host) {
		this.host = host;
	}

	public boolean checkAppKey(String appId, String appKey) {
		// getBytes() uses the platform default charset, so non-ASCII ids or keys can hash
		// differently on different machines.
		String keySignature = DigestUtils.md5Hex((appId + "|" + appKey).getBytes());
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("app_id", appId));
		nvps.add(new BasicNameValuePair("key_signature", keySignature));
		try {
			String resultStr = HttpUtils.post(this.host + AUTH_KEY_CHECK_URL, nvps);
			JSONObject result = JSONObject.fromObject(resultStr);
			if (result.optString("res_code", "").equals("C000")) {
				return true;
			} else {
				LogUtils.error("fail to validate app id or app key." + result.optString("res_msg"));
			}
		} catch (Exception e) {
			// Network, parse and other failures are logged and end in false, so callers can't tell
			// them from a rejected key.
			LogUtils.error("unknow exception when validating appId and appKey." + e.getMessage());
		}
		return false;
	}

}
