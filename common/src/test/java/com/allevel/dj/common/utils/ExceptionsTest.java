/*
 * Checks how Exceptions.getExceptionAsJson turns an exception into a failed JsonResult: a
 * BusiException answers with the code of the ReturnEnum it carries, and any other exception
 * answers with 500.
 */
package com.allevel.dj.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.common.exception.BusiException;

import org.junit.Test;

public class ExceptionsTest {

    @Test
    public void busiExceptionAnswersItsOwnCode() {
        JsonResult result = Exceptions.getExceptionAsJson(
                new BusiException(new IllegalStateException(), ReturnEnum.USER_TOKEN_EXPIRED));
        assertFalse(result.isSuccess());
        assertEquals("412", result.getErrorCode());
    }

    @Test
    public void anyOtherExceptionAnswersFailure() {
        JsonResult result = Exceptions.getExceptionAsJson(new NullPointerException());
        assertFalse(result.isSuccess());
        assertEquals("500", result.getErrorCode());
    }
}
