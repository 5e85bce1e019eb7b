/*
 * Holds one support question as plain fields with getters and setters, none of which checks, trims
 * or converts a value. Apart from the question text and its module, it keeps the submitter's
 * details, the handler's handlerName and handlerSapno, questionStatus, endTime, one attached file
 * and creation and update stamps, each set independently. The paging fields sit beside the record
 * fields, so one object serves both as a record and as a list request.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A question a user asked the self-service support, and how it was handled.
 * The paging fields and orderBy carry the list request.
 */
public class DjSupportQuestioninfo extends BaseModel<BigDecimal> {

    /**
     * BigDecimal to match the BaseModel type parameter; getId and setId override the base
     * accessors and read and write this field.
     */
    private BigDecimal id;
    private String questionFrom;
    private String terminalType;
    private String questionDescribe;
    /**
     * moduleType is the code and moduleTypeStr the text beside it; setting one leaves the other
     * untouched.
     */
    private String moduleType;
    private String moduleTypeStr;
    /**
     * The submitter fields are independent strings; setting submitterOrgcode does not fill
     * submitterOrgname.
     */
    private String submitterName;
    private String submitterSapno;
    private String submitterOrgcode;
    private String submitterOrgname;
    private String submitterPhone;
    private String submitterTel;
    private String submitterEmail;
    /**
     * A status kept as text; no set of allowed values is enforced here.
     */
    private String questionStatus;
    private String handlerName;
    private String handlerSapno;
    /**
     * Unlike createTime and updateTime, endTime is a String, so its format is whatever the caller
     * put in.
     */
    private String endTime;
    private String remarks;
    private BigDecimal fileId;
    private String fileName;
    /**
     * fileId, fileName and fileType describe one attachment and are set one by one; a file id
     * alone fills neither name nor type.
     */
    private String fileType;
    /**
     * A text flag, not a boolean.
     */
    private String isDelete;
    private BigDecimal createUserid;
    /**
     * Date fields are kept by reference: the getters return the stored object, so changing it
     * changes this record.
     */
    private Date createTime;
    private BigDecimal updateUserid;
    private Date updateTime;
    /**
     * A primitive int defaulting to 1, so an object whose setter is never called reads 1, not
     * null; setPageNo accepts any int, including 0 and negatives.
     */
    private int pageNo = 1;
    /**
     * Defaults to 10; with both defaults the request asks for page 1 of 10 rows, and setPageSize
     * stores 0 or a negative size unchanged.
     */
    private int pageSize = 10;
    /**
     * No default order: null until a caller sets it, and the text is stored without checks.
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

    public String getQuestionFrom() {
        return questionFrom;
    }

    public void setQuestionFrom(String questionFrom) {
        this.questionFrom = questionFrom;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getQuestionDescribe() {
        return questionDescribe;
    }

    public void setQuestionDescribe(String questionDescribe) {
        this.questionDescribe = questionDescribe;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleTypeStr() {
        return moduleTypeStr;
    }

    public void setModuleTypeStr(String moduleTypeStr) {
        this.moduleTypeStr = moduleTypeStr;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getSubmitterSapno() {
        return submitterSapno;
    }

    public void setSubmitterSapno(String submitterSapno) {
        this.submitterSapno = submitterSapno;
    }

    public String getSubmitterOrgcode() {
        return submitterOrgcode;
    }

    public void setSubmitterOrgcode(String submitterOrgcode) {
        this.submitterOrgcode = submitterOrgcode;
    }

    public String getSubmitterOrgname() {
        return submitterOrgname;
    }

    public void setSubmitterOrgname(String submitterOrgname) {
        this.submitterOrgname = submitterOrgname;
    }

    public String getSubmitterPhone() {
        return submitterPhone;
    }

    public void setSubmitterPhone(String submitterPhone) {
        this.submitterPhone = submitterPhone;
    }

    public String getSubmitterTel() {
        return submitterTel;
    }

    public void setSubmitterTel(String submitterTel) {
        this.submitterTel = submitterTel;
    }

    public String getSubmitterEmail() {
        return submitterEmail;
    }

    public void setSubmitterEmail(String submitterEmail) {
        this.submitterEmail = submitterEmail;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getHandlerSapno() {
        return handlerSapno;
    }

    public void setHandlerSapno(String handlerSapno) {
        this.handlerSapno = handlerSapno;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public BigDecimal getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(BigDecimal updateUserid) {
        this.updateUserid = updateUserid;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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
