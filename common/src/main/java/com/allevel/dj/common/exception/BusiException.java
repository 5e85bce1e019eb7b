package com.allevel.dj.common.exception;

import com.allevel.dj.common.enums.ReturnType;

/**
 * A business failure; its ReturnType is the code the caller is answered with.
 */
public class BusiException extends RuntimeException {

    private final ReturnType returnType;

    public BusiException(ReturnType returnType) {
        super(returnType.getCode() + " " + returnType.getMsgKey());
        this.returnType = returnType;
    }

    public BusiException(Exception cause, ReturnType returnType) {
        super(returnType.getCode() + " " + returnType.getMsgKey(), cause);
        this.returnType = returnType;
    }

    public ReturnType getReturnType() {
        return returnType;
    }
}
