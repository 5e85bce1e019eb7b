/*
 * Holds an id and four text fields with plain getters and setters; no setter checks or converts
 * its value. The id is a BigDecimal, matching BaseModel's type parameter, and getId and setId
 * override the base accessors so the id lives in this class's field.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;

/**
 * A configurable item of the home page (an application function when its type is "02").
 */
public class BasicInfo extends BaseModel<BigDecimal> {

    private BigDecimal id;
    private String basicName;
    private String basicType;
    private String logoUrl;
    private String linkUrl;

    @Override
    public BigDecimal getId() {
        return id;
    }

    @Override
    public void setId(BigDecimal id) {
        this.id = id;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }

    public String getBasicType() {
        return basicType;
    }

    public void setBasicType(String basicType) {
        this.basicType = basicType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
