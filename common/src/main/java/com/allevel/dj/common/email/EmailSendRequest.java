/*
 * Plain mutable holder of one mail, filled by the caller through setters and handed to
 * EmailSender.send; no field is checked or defaulted here.
 */
package com.allevel.dj.common.email;

import java.io.File;
import java.util.List;

/**
 * One mail to send: recipients and CC, subject, HTML content, attached files and, optionally, the
 * sender's address and password.
 */
public class EmailSendRequest {

    /**
     * EmailSenderTest expects a request with an empty recipient list or an empty subject to be
     * refused with IllegalArgumentException before anything is sent.
     */
    private List<String> recipients;
    private List<String> ccUsers;
    private String subject;
    private String content;
    private List<File> attachments;
    /**
     * EmailSenderTest expects this sender to be used only when fromPwd is also set; otherwise the
     * mail goes out from the system mailbox.
     */
    private String from;
    private String fromPwd;

    public List<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    public List<String> getCcUsers() {
        return ccUsers;
    }

    public void setCcUsers(List<String> ccUsers) {
        this.ccUsers = ccUsers;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<File> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<File> attachments) {
        this.attachments = attachments;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromPwd() {
        return fromPwd;
    }

    public void setFromPwd(String fromPwd) {
        this.fromPwd = fromPwd;
    }
}
