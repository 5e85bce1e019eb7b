/*
 * Holds the unique name, id, name and sap read from a token, exposed through IJWTInfo; only expire
 * can change after construction.
 */
package com.allevel.dj.common.utils.jwt;

/**
 * The user a token names.
 */
public class JWTInfo implements IJWTInfo {

    private String uniqueName;
    private String id;
    private String name;
    private String sap;
    /**
     * Not set by the constructor, so it stays null until setExpire is called.
     */
    private Long expire;

    public JWTInfo(String uniqueName, String id, String name, String sap) {
        this.uniqueName = uniqueName;
        this.id = id;
        this.name = name;
        this.sap = sap;
    }

    @Override
    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSap() {
        return sap;
    }

    @Override
    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }
}
