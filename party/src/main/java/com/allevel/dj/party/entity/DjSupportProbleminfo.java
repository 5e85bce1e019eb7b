/*
 * Holds one problem record as plain fields with getters and setters; no accessor checks, trims or
 * derives a value. Module, problem and terminal each come as a code field and a name field that
 * are set independently, so filling one does not fill the other. One attached file is described by
 * fileId, fileName and fileType, and the record also carries creation and update stamps.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A common problem and its solution; searchContent filters the list.
 */
public class DjSupportProbleminfo extends BaseModel<BigDecimal> {

    /**
     * BigDecimal to match the BaseModel type parameter; getId and setId override the base
     * accessors and use this field.
     */
    private BigDecimal id;
    private String problemDescribe;
    private String solution;
    /**
     * A code, with moduleTypeName beside it for the matching name; nothing here keeps the two
     * consistent.
     */
    private String moduleType;
    private String moduleTypeName;
    private String problemType;
    private String problemTypeName;
    private String terminalType;
    private String terminalTypeName;
    /**
     * fileId, fileName and fileType are set one by one; a file id alone fills neither name nor
     * type.
     */
    private BigDecimal fileId;
    private String fileName;
    private String fileType;
    private String searchContent;
    /**
     * A text flag, not a boolean; whatever string a caller sets is stored as is.
     */
    private String isDelete;
    private BigDecimal createUserid;
    private Date createTime;
    private BigDecimal updateUserid;
    private Date updateTime;

    @Override
    public BigDecimal getId() {
        return id;
    }

    @Override
    public void setId(BigDecimal id) {
        this.id = id;
    }

    public String getProblemDescribe() {
        return problemDescribe;
    }

    public void setProblemDescribe(String problemDescribe) {
        this.problemDescribe = problemDescribe;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleTypeName() {
        return moduleTypeName;
    }

    public void setModuleTypeName(String moduleTypeName) {
        this.moduleTypeName = moduleTypeName;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemTypeName() {
        return problemTypeName;
    }

    public void setProblemTypeName(String problemTypeName) {
        this.problemTypeName = problemTypeName;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalTypeName() {
        return terminalTypeName;
    }

    public void setTerminalTypeName(String terminalTypeName) {
        this.terminalTypeName = terminalTypeName;
    }

    public BigDecimal getFileId() {
        return fileId;
    }

    public void setFileId(BigDecimal fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * No trimming or case change is applied; the text is kept exactly as set.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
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

    /**
     * Stores the given Date object itself, and getCreateTime returns that same object, so changing
     * it afterwards changes this record too.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(BigDecimal updateUserid) {
        this.updateUserid = updateUserid;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * As with setCreateTime, the Date is kept by reference.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
