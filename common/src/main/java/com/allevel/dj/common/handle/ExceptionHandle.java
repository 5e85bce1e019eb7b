/*
 * Turns any exception that escapes a Spring MVC controller into a JsonResult response body, built
 * by Exceptions.getExceptionAsJson.
 */
package com.allevel.dj.common.handle;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.utils.Exceptions;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class ExceptionHandle {

    /**
     * Declared for Exception.class, so it covers every Exception subtype.
     */
    @ExceptionHandler(Exception.class)
    @ResponseBody
    public JsonResult handle(Exception e) {
        return Exceptions.getExceptionAsJson(e);
    }

}
