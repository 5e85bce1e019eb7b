/*
 * One set of properties serves both roles: searchContent, searchResult, terminalType and
 * searchName describe the search, and pageNo, pageSize and orderBy add the paging and order of a
 * list request. Unlike the entity, it carries no id, organisation, delete flag or creation data,
 * and it has no logic beyond getters and setters.
 */
package com.allevel.dj.party.vo;

/**
 * A search to log, or the filter and paging of the search-log list and export.
 */
public class DjSupportSearchinfoVO {

    private String searchContent;
    private String searchResult;
    private String terminalType;
    private String searchName;
    /**
     * A new object asks for page 1 of 10 rows; the setters accept any int, including zero or a
     * negative.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String orderBy;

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
