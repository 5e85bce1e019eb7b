package com.allevel.dj.common.code;

/**
 * Description 返回码常量
 **/
public class CodeConstants {

    /**
     * 成功
     **/
    public static final String OK = "200";
    /**
     * 失败
     **/
    public static final String FAILURE = "500";

}
