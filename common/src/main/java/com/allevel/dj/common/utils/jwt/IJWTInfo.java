/*
 * Read-only contract for a token's subject, identity claims and expiry.
 */
package com.allevel.dj.common.utils.jwt;

public interface IJWTInfo {

    String getUniqueName();

    String getId();

    String getName();

    String getSap();

    Long getExpire();

}
