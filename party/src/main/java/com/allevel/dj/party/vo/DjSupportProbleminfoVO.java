package com.allevel.dj.party.vo;

import com.allevel.dj.party.entity.DjSupportProbleminfo;

import java.math.BigDecimal;

/**
 * A common problem as the problem endpoints receive and answer it, with the ids to delete and the list
 * request (userType "user" logs the search).
 */
public class DjSupportProbleminfoVO extends DjSupportProbleminfo {

    private String userType;
    public BigDecimal[] ids;
    public int pageNo = 1;
    public int pageSize = 10;
    public String orderBy;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public BigDecimal[] getIds() {
        return ids;
    }

    public void setIds(BigDecimal[] ids) {
        this.ids = ids;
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
