/*
 * Sends real mails through EmailSender to a local GreenMail SMTP server and inspects what arrived.
 * A Spring context holding Message and EmailSender is built once for the class from
 * settings.properties. The mail server and its mailboxes are recreated for each test, so received
 * messages never carry over. The tests cover a full mail with CC and attachment, the choice of
 * sender, and refusal of incomplete requests.
 */
package com.allevel.dj.common.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.allevel.dj.common.message.Message;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.support.ResourcePropertySource;

public class EmailSenderTest {

    /** The port that the test's email/email.properties names. */
    @Rule
    public GreenMailRule smtp = new GreenMailRule(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    /**
     * Created once for the class and deleted after it.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static AnnotationConfigApplicationContext context;

    /** The server offers AUTH, so each sender logs in with its password: the system mailbox and a user's own. */
    @Before
    public void addMailboxes() {
        // Runs after the rule has started the server for this test, so the mailboxes exist on each
        // fresh server.
        smtp.setUser("noreply@dj.local", "local");
        smtp.setUser("office@dj.local", "secret");
    }

    @BeforeClass
    public static void startContext() throws Exception {
        context = new AnnotationConfigApplicationContext();
        // addFirst gives the file's properties precedence over the environment's other sources,
        // and it must happen before refresh, when the beans are created.
        context.getEnvironment().getPropertySources().addFirst(new ResourcePropertySource("classpath:settings.properties"));
        context.register(Message.class, EmailSender.class);
        context.refresh();
    }

    @AfterClass
    public static void closeContext() {
        context.close();
    }

    /**
     * Every request shares the same HTML body and has no CC, attachments or sender of its own.
     */
    private static EmailSendRequest request(String subject, String... recipients) {
        EmailSendRequest request = new EmailSendRequest();
        request.setRecipients(Arrays.asList(recipients));
        request.setSubject(subject);
        request.setContent("<p>会议通知</p>");
        return request;
    }

    @Test
    public void htmlMailWithCcAndAttachmentArrivesFromTheSystemMailbox() throws Exception {
        File attachment = folder.newFile("agenda.txt");
        Files.write(attachment.toPath(), "9:00 opening".getBytes(StandardCharsets.UTF_8));
        EmailSendRequest request = request("Meeting", "a@dj.local", "b@dj.local");
        request.setCcUsers(Collections.singletonList("c@dj.local"));
        request.setAttachments(Collections.singletonList(attachment));

        EmailSender.send(request);

        MimeMessage[] received = smtp.getReceivedMessages();
        // GreenMail keeps one copy per recipient, so two To addresses and one Cc give three
        // messages.
        assertEquals(3, received.length);
        MimeMessage mail = received[0];
        assertEquals("Meeting", mail.getSubject());
        // No sender was set, so the system mailbox is expected.
        assertEquals("noreply@dj.local", mail.getFrom()[0].toString());
        assertEquals("a@dj.local, b@dj.local", mail.getHeader("To", ", "));
        assertEquals("c@dj.local", mail.getHeader("Cc", ", "));
        Multipart parts = (Multipart) mail.getContent();
        // The HTML body comes first, then the attachment, named after the file.
        assertEquals(2, parts.getCount());
        assertEquals("<p>会议通知</p>", parts.getBodyPart(0).getContent());
        assertEquals("agenda.txt", parts.getBodyPart(1).getFileName());
        assertEquals("9:00 opening", GreenMailUtil.getBody(parts.getBodyPart(1)));
    }

    @Test
    public void aSenderIsKeptOnlyWithItsPassword() throws Exception {
        EmailSendRequest own = request("own", "a@dj.local");
        own.setFrom("office@dj.local");
        own.setFromPwd("secret");
        EmailSendRequest noPassword = request("no password", "a@dj.local");
        noPassword.setFrom("office@dj.local");

        EmailSender.send(own);
        EmailSender.send(noPassword);

        MimeMessage[] received = smtp.getReceivedMessages();
        // Messages arrive in sending order, so index 0 is the request with a password.
        assertEquals("office@dj.local", received[0].getFrom()[0].toString());
        assertEquals("noreply@dj.local", received[1].getFrom()[0].toString());
    }

    @Test
    public void requestWithoutRecipientsOrSubjectIsRefusedBeforeSending() throws Exception {
        // One request has an empty recipient list, the other an empty subject.
        for (EmailSendRequest refused : Arrays.asList(request("no recipients"), request("", "a@dj.local"))) {
            try {
                EmailSender.send(refused);
                fail("sent " + refused.getSubject());
            } catch (IllegalArgumentException expected) {
            }
        }
        // Nothing reached the server, so both were refused before any SMTP contact.
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}
