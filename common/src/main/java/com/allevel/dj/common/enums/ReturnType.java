package com.allevel.dj.common.enums;

/**
 * @Title: ReturnType
 * @Description: 返回类型标识
 */
public interface ReturnType {

    /**
     * Implementations pair a string code with a message key rather than message text.
     */
    String getCode();

    String getMsgKey();

}
