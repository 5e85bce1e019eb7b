package com.allevel.dj.party.utils;

import com.allevel.dj.party.common.HomePageEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReturnLog {

    private static final Logger log = LoggerFactory.getLogger(ReturnLog.class);

    /**
     * 打出异常 log 日志
     * @param param 异常信息从 HomePageEnum 获得
     */
    public static void returnErrorLog(HomePageEnum param) {
        log.error("---捕获到异常 e={},{},{}", param.getCode(), param.getMsgKey(), param.getExplain());
    }

    /**
     * 打出 log 日志
     */
    public static void returnInfoLog() {
        log.info("操作成功!");
    }

}
