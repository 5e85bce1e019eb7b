package com.allevel.dj.common;

import com.allevel.dj.common.code.CodeConstants;
import com.allevel.dj.common.enums.ReturnType;
import com.allevel.dj.common.message.Message;
import com.allevel.dj.common.utils.SpringUtil;

import java.io.Serializable;

/**
 * The answer of every service of the platform: a success flag, the code (CodeConstants.OK on
 * success, else the ReturnType's code), the message text of an error and the data.
 */
public class JsonResult<T> implements Serializable {

    private boolean success;

    private String errorCode;

    private String message;

    private T data;

    public static <T> JsonResult<T> success() {
        return success(null);
    }

    public static <T> JsonResult<T> success(T data) {
        JsonResult<T> result = new JsonResult<>();
        result.success = true;
        result.errorCode = CodeConstants.OK;
        result.data = data;
        return result;
    }

    public static <T> JsonResult<T> error(ReturnType type) {
        return error(type, null);
    }

    /**
     * The message is the text of the type's msgKey; without a running Spring context it is the
     * msgKey itself.
     */
    public static <T> JsonResult<T> error(ReturnType type, Object data) {
        JsonResult<T> result = new JsonResult<>();
        result.errorCode = type.getCode();
        result.message = messageOf(type);
        result.data = (T) data;
        return result;
    }

    private static String messageOf(ReturnType type) {
        try {
            return SpringUtil.getBean(Message.class).getMessage(type);
        } catch (RuntimeException e) {
            return type.getMsgKey();
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
