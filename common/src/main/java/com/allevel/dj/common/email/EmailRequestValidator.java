/*
 * Package-private check run before sending; it reports bad input by throwing rather than by
 * returning a flag.
 */
package com.allevel.dj.common.email;

import com.allevel.dj.common.utils.CommonValidator;

/**
 * Title: EmailRequestValidator
 */
class EmailRequestValidator {


    /**
     * 校验邮件请求参数:
     * [1]请求参数非空
     * [2]收件人列表非空
     * [3]主题非空
     * [4]正文不做控制
     * [5]附件列表可为空
     * @param request
     */
    public static void checkEmailRequest(EmailSendRequest request) {
        // The null check comes first so the getters below never run on a null request.
        CommonValidator.checkNotNull(request, "the request can't be null.");
        if (CommonValidator.checkCollectionEmpty(request.getRecipients())) {
            throw new IllegalArgumentException("the recipients can't be empty.");
        }
        // Content and attachments are not checked, so an empty body still passes.
        if (CommonValidator.checkStringEmpty(request.getSubject())) {
            throw new IllegalArgumentException("the subject can't be null.");
        }
    }


}
