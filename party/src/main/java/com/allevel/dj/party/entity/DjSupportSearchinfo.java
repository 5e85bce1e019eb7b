/*
 * Stores one logged search as plain properties: the text searched and its result, the terminal,
 * the searcher's name, searchSapno and organisation code and name, plus a delete flag, the
 * creating user and the creation time. getId and setId override the BaseModel accessors, which
 * fixes the id type to BigDecimal. pageNo, pageSize and orderBy let the same object also describe
 * a page request.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One search of the common problems, with the searcher and his organisation.
 */
public class DjSupportSearchinfo extends BaseModel<BigDecimal> {

    private BigDecimal id;
    private String searchContent;
    private String searchResult;
    private String terminalType;
    private String searchName;
    private String searchSapno;
    private String searchOrgcode;
    private String searchOrgname;
    /**
     * Kept as a String flag with no default; nothing here restricts its values.
     */
    private String isDelete;
    /**
     * A BigDecimal like id, unlike the String name, searchSapno and organisation fields.
     */
    private BigDecimal createUserid;
    /**
     * getCreateTime returns the stored Date itself, not a copy, so changing the returned object
     * changes this bean too.
     */
    private Date createTime;
    /**
     * A new object asks for page 1 of 10 rows; the setters accept any int, including zero or a
     * negative.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Null unless set.
     */
    private String orderBy;

    @Override
    public BigDecimal getId() {
        return id;
    }

    @Override
    public void setId(BigDecimal id) {
        this.id = id;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(String searchResult) {
        this.searchResult = searchResult;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchSapno() {
        return searchSapno;
    }

    public void setSearchSapno(String searchSapno) {
        this.searchSapno = searchSapno;
    }

    public String getSearchOrgcode() {
        return searchOrgcode;
    }

    public void setSearchOrgcode(String searchOrgcode) {
        this.searchOrgcode = searchOrgcode;
    }

    public String getSearchOrgname() {
        return searchOrgname;
    }

    public void setSearchOrgname(String searchOrgname) {
        this.searchOrgname = searchOrgname;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public BigDecimal getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(BigDecimal createUserid) {
        this.createUserid = createUserid;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
