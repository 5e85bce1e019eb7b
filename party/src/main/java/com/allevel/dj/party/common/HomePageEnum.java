/*
 * Enum of result codes that implements ReturnType, so a BusiException can carry one of them. Each
 * constant holds a status code, an internationalisation key and a Chinese explanation. HTTP-style
 * codes come first, then codes with the 101701- prefix.
 */
package com.allevel.dj.party.common;

import com.allevel.dj.common.enums.ReturnType;

public enum HomePageEnum implements ReturnType {

    /*系统异常code*/
    OK("200", "ok", "操作成功"),
    FAILURE("500", "failure", "操作失败"),
    REQUEST_TIMEOUT("408", "request.timeout", "请求超时"),
    USER_TOKEN_EXPIRED("412", "user.token.expired", "用户令牌超时"),
    USER_TOKEN_SIGNATURE_ERROR("413", "user.token.signature.error", "用户令牌签名错误"),
    USER_TOKEN_EMPTY("414", "user.token.is.null.or.empty", "缺少用户令牌"),

    /*用户异常code*/
    HOMEPAGE_ILLEGAL_ARGUMENT("101701-000001", "homepage.illegal.argument", "错误的请求参数"),
    HOMEPAGE_ILLEGAL_FORMAT("101701-000002", "homepage.illegal.format", "错误的数据格式"),
    HOMEPAGE_SQL_ERROR("101701-000003", "homepage.sql.error", "sql错误"),
    HOMEPAGE_QUERY_FAILURE("101701-000004", "homepage.query.failure", "查询失败"),
    HOMEPAGE_CREATE_FAILURE("101701-000005", "homepage.create.failure", "新增失败"),
    HOMEPAGE_UPDATE_FAILURE("101701-000006", "homepage.update.failure", "更新失败"),
	FAILURE_GET_USER_INFO("101701-000007","failure.get.user.info","获取当前登录人失败" ),
	PARAM_IS_NULL("101701-000008","param.is.null", "参数为空");

	/**状态码*/
    private String code;

    /**国际化key*/
    private String msgKey;

    /**说明*/
    private String explain;

    HomePageEnum(String code, String msgKey, String explain) {
        this.code = code;
        this.msgKey = msgKey;
        this.explain = explain;
    }

    public String getCode() {
        return code;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * An enum constant is a single shared instance, so calling this changes the explanation seen
     * by every user of that constant for the rest of the JVM's life.
     */
    public void setExplain(String explain) {
        this.explain = explain;
    }
}
