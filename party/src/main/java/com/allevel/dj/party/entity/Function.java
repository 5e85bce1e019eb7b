/*
 * A property bean with no logic: every field has a plain getter and setter, and getId/setId
 * override BaseModel's accessors with a BigDecimal id. One object joins a function's name, logo
 * and link with basicinfoId and the owning userId.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A function a user placed on his home page, at its index.
 */
public class Function extends BaseModel<BigDecimal> {

    private BigDecimal id;
    private String functionName;
    private BigDecimal basicinfoId;
    /**
     * The position is a String, so if positions are compared as text, "10" sorts before "9".
     */
    private String functionIndex;
    private String logoUrl;
    private String linkUrl;
    private BigDecimal userId;
    /**
     * A String flag with no default; nothing here restricts its values.
     */
    private String isDelete;
    /**
     * getCreateTime returns the stored Date itself, not a copy, so changes to it reach this bean.
     */
    private Date createTime;

    @Override
    public BigDecimal getId() {
        return id;
    }

    @Override
    public void setId(BigDecimal id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public BigDecimal getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(BigDecimal basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getFunctionIndex() {
        return functionIndex;
    }

    public void setFunctionIndex(String functionIndex) {
        this.functionIndex = functionIndex;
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

    public BigDecimal getUserId() {
        return userId;
    }

    public void setUserId(BigDecimal userId) {
        this.userId = userId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
