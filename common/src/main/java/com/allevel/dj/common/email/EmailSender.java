/*
 * Sends HTML email through a JavaMail session that is built once, when the class loads, from the
 * email/email resource bundle. send validates the request and falls back to the Spring-injected
 * default sender account when the caller gave no from address or password. It then builds a MIME
 * message with one HTML body part plus any file attachments, connects with those credentials and
 * sends to every TO and CC address. The static methods read the injected defaults through
 * SpringUtil.getBean, so the class must be registered in the Spring context before a default
 * sender is needed.
 */
package com.allevel.dj.common.email;

import com.allevel.dj.common.utils.CommonValidator;
import com.allevel.dj.common.utils.SpringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 发送邮件客户端
 *
 */
@Configuration
public class EmailSender {

    private static final Logger log = LoggerFactory.getLogger(EmailSender.class);

    /**
     * Loaded during class initialization, so a missing bundle or any missing email.set.* key read
     * below makes the whole class fail to load.
     */
    private static final ResourceBundle emailConf = ResourceBundle.getBundle("email/email");

    /* 默认邮件内容编码 */
    private static final String defaultContentEncode = "text/html;charset=UTF-8";

    //邮件属性
    private static Properties props = new Properties();

    static {
        /**邮件传输协议,发送邮件的协议，POP3、smtp、IMAP中的一个,用来接收邮件的协议IMAP和POP3*/
        props.setProperty("mail.transport.protocol", emailConf.getString("email.set.protocol"));
        /**获得SMTP服务器域名：发送邮件服务器的名字或者IP地址。*/
        props.setProperty("mail.smtp.host", emailConf.getString("email.set.host"));
        /** 邮箱端口 */
        props.setProperty("mail.smtp.port", emailConf.getString("email.set.port"));
        /**设置设置需要和认证，是否与STMP服务器进行验证。*/
        props.setProperty("mail.smtp.auth", emailConf.getString("email.set.is_auth"));
        /**是否开起debug工具，true则可以在控制台看到发送的详细信息  */
        props.setProperty("mail.debug", emailConf.getString("email.set.is_enabled_debug_mod"));
    }

    /**
     * Session.getDefaultInstance returns the process-wide default session, which is created from
     * props only if none exists yet.
     */
    private static Session session = Session.getDefaultInstance(props);


    /**
     * Instance fields filled by Spring, each with a fallback when its property is absent; the
     * static send path reaches them only through the bean lookup helpers.
     */
    @Value("${email.default.systemEmail:noreply@mail.example}")
    private String defaultSystemEmail;

    @Value("${email.default.systemEmailPwd:CHANGE_ME}")
    private String defaultSystemEmailPwd;

    /**
     * 发送邮件(支持多收件人、抄送人和附件)
     * @param request @see EmailSendRequest
     */
    public static void send(EmailSendRequest request) throws Exception {
        //步骤1:-----------数据验证----------
        EmailRequestValidator.checkEmailRequest(request);
        //判断是否设置了请求方邮件地址和邮件密码
        if (!checkCustomFromUserAndPwdNonNull(request)) {
            //默认采用系统邮箱信息
            request.setFrom(getDefaultSystemEmail());
            // Both values are replaced together even if only one was missing, because the check
            // fails when either is empty; the caller's request object is changed.
            request.setFromPwd(getDefaultSystemEmailPwd());
        }
        //步骤2:-----------邮件内容----------
        //构建邮件
        MimeMessage message = buildEmail(request);
        Multipart multipart = new MimeMultipart();
        //邮件正文
        BodyPart contentPart = new MimeBodyPart();
        // The body is always labelled as UTF-8 HTML, whatever the content holds.
        contentPart.setContent(request.getContent(), defaultContentEncode);
        multipart.addBodyPart(contentPart);
        //邮件附件
        makeAttachments(multipart, request.getAttachments());
        // The body part comes first and the attachments follow in list order.
        message.setContent(multipart);
        //在发送邮件前保存修改
        message.saveChanges();
        //步骤3:-----------发送----------
        Transport transport = session.getTransport();
        // connect(user, password) takes host and port from the session properties; finally closes
        // the transport even when connect or sending throws.
        try {
            transport.connect(request.getFrom(), request.getFromPwd());
            transport.sendMessage(message, message.getAllRecipients());
        } finally {
            if (Objects.nonNull(transport)) {
                transport.close();
            }
        }

    }


    /**
     * 构建邮件(支持群发)
     *
     * @param request
     * @return
     * @throws MessagingException
     */
    private static MimeMessage buildEmail(EmailSendRequest request) throws MessagingException {
        // send has already filled from with the default when it was missing; an address that
        // cannot be parsed throws AddressException.
        InternetAddress fromAddress = new InternetAddress(request.getFrom());
        InternetAddress[] recipients = textToInternetAddress(request.getRecipients());
        InternetAddress[] ccUsers = textToInternetAddress(request.getCcUsers());
        MimeMessage message = new MimeMessage(session);
        message.setFrom(fromAddress);
        message.setSubject(request.getSubject());
        message.setRecipients(Message.RecipientType.TO, recipients);
        // textToInternetAddress returns null for a null or empty CC list, so CC is set only when
        // there is at least one CC address.
        if (Objects.nonNull(ccUsers)) {
            message.setRecipients(Message.RecipientType.CC, ccUsers);
        }
        message.setSentDate(new Date());
        return message;
    }

    /**
     * 邮件列表文本数组转InternetAddress数组
     *
     * @param users
     * @return
     * @throws AddressException
     */
    private static InternetAddress[] textToInternetAddress(List<String> users) throws AddressException {
        //步骤1：---------数据验证-----------
        if (CommonValidator.checkCollectionEmpty(users)) {
            // Returning null rather than an empty array marks no addresses; buildEmail relies on
            // this for CC, while recipients are non-empty after validation.
            return null;
        }
        //步骤2：---------转化-----------
        InternetAddress[] result = new InternetAddress[users.size()];
        // Each entry is parsed on its own, and one malformed address aborts the whole conversion.
        for (int i = 0; i < users.size(); i++) {
            result[i] = new InternetAddress(users.get(i));
        }
        return result;
    }

    /**
     * 检查请求方是否设置了from地址和from密码
     *
     * @return
     */
    private static boolean checkCustomFromUserAndPwdNonNull(EmailSendRequest request) {
        // True only when both values are non-empty; for example, with from set but an empty
        // password the result is false, and send then overwrites both.
        return !(CommonValidator.checkStringEmpty(request.getFrom()) || CommonValidator.checkStringEmpty(request.getFromPwd()));
    }

    /**
     * 组装附件
     *
     * @param multipart
     * @param attachments
     */
    private static void makeAttachments(Multipart multipart, List<File> attachments) throws MessagingException, UnsupportedEncodingException {
        // A null or empty list adds no parts, leaving a message with only the body.
        if (!CommonValidator.checkCollectionEmpty(attachments)) {
            for (File file : attachments) {
                BodyPart attachmentBodyPart = new MimeBodyPart();
                //用FileDataSource读取附件
                DataSource source = new FileDataSource(file);
                attachmentBodyPart.setDataHandler(new DataHandler(source));
                //对附件文件名编码
                attachmentBodyPart.setFileName(MimeUtility.encodeWord(file.getName()));
                multipart.addBodyPart(attachmentBodyPart);
            }
        }
    }


    /**
     * 获取配置文件系统默认发件箱
     *
     * @return
     */
    private static String getDefaultSystemEmail() {
        // Static code cannot see the injected instance field, so it reads it from the
        // Spring-managed EmailSender bean, which must therefore exist in the context.
        return SpringUtil.getBean(EmailSender.class).defaultSystemEmail;
    }

    /**
     * 获取配置文件系统默认发件箱密码
     *
     * @return
     */
    private static String getDefaultSystemEmailPwd() {
        return SpringUtil.getBean(EmailSender.class).defaultSystemEmailPwd;
    }

}
