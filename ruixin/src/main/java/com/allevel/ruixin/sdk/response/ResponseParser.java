/*
 * Reads a JSON response text into four fields: a success flag, an error code, an error message and
 * an optional nested result object. The constructor runs parse at once, and a later parse call
 * overwrites all four fields.
 */
package com.allevel.ruixin.sdk.response;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 解析睿信官号平台服务返回的结果
 * 
 */
public class ResponseParser {

	public static final String RESPONSE_FIELD_SUCCESS = "success"; // 成功标志
	public static final String RESPONSE_FIELD_ERROR_CODE = "err_code"; // 错误编号
	public static final String RESPONSE_FIELD_ERROR_MESSAGE = "err_msg"; // 错误信息
	public static final String RESPONSE_FIELD_RESULT_DATA = "result_data"; // 结果数据
	private boolean success;
	private String errCode;
	private String errMsg;
	private JSONObject resultData;

	public boolean isSuccess() {
		return this.success;
	}

	public String getErrCode() {
		return this.errCode;
	}

	public String getErrMsg() {
		return this.errMsg;
	}

	public JSONObject getResultData() {
		return this.resultData;
	}

	/*
	 * 解析请求结果，转换成响应对象
	 * 
	 * @param json api响应报文
	 */
	public ResponseParser(String json) {
		parse(json);
	}

	/*
	 * 解析请求结果，转换成响应对象
	 * 
	 * @param json api响应报文
	 */
	public void parse(String json) {
		// Malformed text makes fromObject throw, and the exception reaches the caller; missing
		// keys fall back to false or the empty string.
		JSONObject obj = JSONObject.fromObject(json);
		this.success = obj.optBoolean(RESPONSE_FIELD_SUCCESS, false);
		this.errCode = obj.optString(RESPONSE_FIELD_ERROR_CODE, "");
		this.errMsg = obj.optString(RESPONSE_FIELD_ERROR_MESSAGE, "");
		// When result_data is empty or cannot be parsed, resultData is null.
		this.resultData = null;
		// optString renders a nested object as text, which is parsed again here; a value that is
		// not a JSON object leaves resultData null because the exception is ignored.
		if (StringUtils.isNotEmpty(obj.optString(RESPONSE_FIELD_RESULT_DATA, ""))) {
			try {
				this.resultData = JSONObject.fromObject(obj.optString(RESPONSE_FIELD_RESULT_DATA));
			} catch (Exception e) {
			}
		}
	}

}
