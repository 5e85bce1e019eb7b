/*
 * Holds one online-learning entry and, in nodes, the entries grouped under it, so a list of
 * parents can carry a tree. Nothing here builds that tree: nodes stays null until setNodes is
 * called, and priColumn and subColumn are only stored. pageNo, pageSize and orderBy let the same
 * object describe a page request, which by default is page 1 with 10 rows.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An online-learning entry. A parent node (priColumn set, no subColumn) groups the entries whose
 * subColumn is its id.
 */
public class OnlineLearning extends BaseModel<BigDecimal> {

    private BigDecimal id;
    /**
     * A boxed Long, so an unset type is null rather than 0.
     */
    private Long type;
    private String title;
    private String content;
    private String priColumn;
    /**
     * Typed as a String, unlike the BigDecimal id it names.
     */
    private String subColumn;
    /**
     * setNodes keeps the given list itself and getNodes returns it, so changes made through either
     * reference show in this entry.
     */
    private List<OnlineLearning> nodes;
    private BigDecimal createUserid;
    private Date createTime;
    private int pageNo = 1;
    private int pageSize = 10;
    private String orderBy;

    @Override
    public BigDecimal getId() {
        return id;
    }

    @Override
    public void setId(BigDecimal id) {
        this.id = id;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPriColumn() {
        return priColumn;
    }

    public void setPriColumn(String priColumn) {
        this.priColumn = priColumn;
    }

    public String getSubColumn() {
        return subColumn;
    }

    public void setSubColumn(String subColumn) {
        this.subColumn = subColumn;
    }

    public List<OnlineLearning> getNodes() {
        return nodes;
    }

    public void setNodes(List<OnlineLearning> nodes) {
        this.nodes = nodes;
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
