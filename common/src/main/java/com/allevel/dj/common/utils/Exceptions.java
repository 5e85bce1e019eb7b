/*
 * Turns any exception into the JsonResult error answer a client receives.
 */
package com.allevel.dj.common.utils;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.common.exception.BusiException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Exceptions {

    private static final Logger log = LoggerFactory.getLogger(Exceptions.class);

    /**
     * A BusiException answers its own ReturnType; any other exception answers FAILURE.
     */
    public static JsonResult getExceptionAsJson(Exception e) {
        // Every exception is logged with its stack trace, business failures included, before the
        // answer is built.
        log.error("request failed", e);
        if (e instanceof BusiException) {
            return JsonResult.error(((BusiException) e).getReturnType());
        }
        return JsonResult.error(ReturnEnum.FAILURE);
    }
}
