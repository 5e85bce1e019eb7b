/*
 * Publishes messages as an official account. sendMessage turns a Message into JSON and adds the
 * account node, the target users and a numeric item type. wrapParameter then stamps the current
 * time and signs it with the auth key. The result is posted as the request_data form field to the
 * publish endpoint under the base URL. Outcomes are reported only as a boolean plus log lines.
 */
package com.allevel.ruixin.sdk.officalaccount;

import com.allevel.ruixin.sdk.officalaccount.messages.Message;
import com.allevel.ruixin.sdk.response.ResponseParser;
import com.allevel.ruixin.utils.HttpUtils;
import com.allevel.ruixin.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SimpleOfficialAccountAPI  {

	public static final String PUBLISH_ITEM = "/manager/V1/item/publish4multi";
	
	protected String url;
	protected String accountId;
	protected String authkey;
	protected String keyOwnerId;
	
	
	public SimpleOfficialAccountAPI(String url,String accountId,String authKey,String keyOwnerId){
		this.url = url;
		this.accountId = accountId;
		this.authkey = authKey;
		this.keyOwnerId = keyOwnerId;
	}
	
	/**
	 * 以公众号身份给指定用户发送消息
	 */
	public boolean sendMessage(Message msg,String receivers){
		// msg.getMessageType().toString() must parse as an integer; otherwise Integer.parseInt
		// throws NumberFormatException out of this method, unlike network errors, which are caught
		// below.
		JSONObject msgObject = JSONObject.fromObject(msg.toJSON());
		
		
		msgObject.put("node_id", this.accountId);
		msgObject.put("target_users", receivers);
		msgObject.put("item_type",Integer.parseInt(msg.getMessageType().toString()));
		
		JSONObject parameters = wrapParameter(msgObject);
		
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("request_data",parameters.toString()));
		
		JSONObject result = null;
		// Any exception from the post or from parsing the reply is logged and leaves result null,
		// so the method returns false instead of throwing.
		try {
			
			String resultStr = HttpUtils.post(this.url + PUBLISH_ITEM,nvps);
			result = JSONObject.fromObject(resultStr);
			
		} catch (Exception e) {
			LogUtils.error("failed to send message," + e.getMessage());
		}
		
		if(result != null){
			// The parsed reply is turned back into a string because ResponseParser is constructed
			// from a string.
			ResponseParser rp = new ResponseParser(result.toString());
			if(rp.isSuccess()){
				LogUtils.info("message is sent seccussfully");
				LogUtils.info(rp.getResultData().toString());
				return true;
			}
			else{
				LogUtils.error("faild to send official message due to:");
				LogUtils.error("error code:" + rp.getErrCode() + ".error message:" + rp.getErrMsg());
			}
		}
		else{
			LogUtils.error("response is null");
		}
		return false;
	}
		
	/**
	 * 以公众号身份给所有用户发送消息
	 */
	public boolean sendMessageToAll(Message msg){
		// Reuses sendMessage with an empty target_users value, so its signing, logging and
		// false-on-failure behaviour apply unchanged.
		return this.sendMessage(msg, "");
	}
	
	/**
	 * Mutates the passed object by adding "time", then nests it under "special" beside a "common"
	 * block holding the signature and client_id. The time is whole seconds from
	 * currentTimeMillis()/1000, and the same value goes into both special.time and the signature.
	 * For example, with authkey "k" and a timestamp of 1000, the signature is md5Hex of "k|1000".
	 */
	protected JSONObject wrapParameter(JSONObject param){
		JSONObject parameters = new JSONObject();		
		long timeStamp = System.currentTimeMillis()/1000;
	    param.put("time", timeStamp);
	    parameters.put("special",param);

	    JSONObject common = new JSONObject();
	    // signature = md5(authkey|timestamp in seconds)
	    String signature = DigestUtils.md5Hex((this.authkey + "|" + String.valueOf(timeStamp)).getBytes());
	    LogUtils.info("time:" + String.valueOf(timeStamp));
	    LogUtils.info("signature:" + signature);
	    common.put("signature", signature);
	    common.put("client_id", this.keyOwnerId);
	    parameters.put("common",common);
		return parameters;
	}
	
}
