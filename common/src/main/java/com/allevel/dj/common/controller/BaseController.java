/*
 * Abstract Spring component that gives every controller a logger and shortcuts that wrap results
 * in a success JsonResult.
 */
package com.allevel.dj.common.controller;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.log.DJLogger;
import com.allevel.dj.common.log.LogHandler;

import org.springframework.stereotype.Component;

/**
 * controller 基类
 *
 */
@Component
public abstract class BaseController {


    /**
     * getClass() resolves to the concrete subclass, so each controller logs under its own class.
     */
    protected DJLogger logger = LogHandler.getLogger(getClass());


    protected <T> JsonResult<T> successResult(T result) {
        return JsonResult.success(result);
    }

    protected JsonResult successResult() {
        return JsonResult.success();
    }

}
