/*
 * Carries the export filter as six String criteria with plain getters and setters. Each one starts
 * null, and no value is checked, trimmed or defaulted here, so a criterion left unset is simply
 * null when read.
 */
package com.allevel.dj.party.vo;

/**
 * The filter of the question export.
 */
public class DjSupportQuestioninfoVO {

    /**
     * Like the other criteria, this is a free String rather than an enum, so any text is accepted
     * here.
     */
    private String questionFrom;
    private String terminalType;
    private String moduleType;
    private String questionStatus;
    /**
     * Submitter and handler are given by name, as Strings, not by id.
     */
    private String submitterName;
    private String handlerName;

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

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }
}
