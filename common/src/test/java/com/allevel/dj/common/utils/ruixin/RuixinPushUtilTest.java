/*
 * Builds a Spring context holding Message and RuixinPushUtil, with settings.properties as a
 * property source, next to a RuixinAnswerer that records each message published to it. The test
 * sends one single image message and two multi-part messages through the account APIs, then checks
 * the recorded JSON. The context and the answerer are shared by the whole class and closed after
 * it.
 */
package com.allevel.dj.common.utils.ruixin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allevel.dj.common.enums.OfficialAccountsType;
import com.allevel.dj.common.message.Message;
import com.allevel.ruixin.RuixinAnswerer;
import com.allevel.ruixin.sdk.officalaccount.SimpleOfficialAccountAPI;
import com.allevel.ruixin.sdk.officalaccount.messages.simple.MultiTextLinkMessage;
import com.allevel.ruixin.sdk.officalaccount.messages.simple.SingleTextImageLinkMessage;
import com.allevel.ruixin.sdk.officalaccount.messages.simple.SingleTextLinkMessage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.io.support.ResourcePropertySource;

public class RuixinPushUtilTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static AnnotationConfigApplicationContext context;
    private static RuixinAnswerer ruixin;

    @BeforeClass
    public static void start() throws Exception {
        ruixin = new RuixinAnswerer();
        context = new AnnotationConfigApplicationContext();
        // addFirst puts settings.properties ahead of every other property source, and it has to be
        // in place before refresh builds the registered beans.
        context.getEnvironment().getPropertySources().addFirst(new ResourcePropertySource("classpath:settings.properties"));
        context.register(Message.class, RuixinPushUtil.class);
        context.refresh();
    }

    @AfterClass
    public static void stop() {
        // The context is closed before the answerer, the reverse of the order in which they were
        // started.
        context.close();
        ruixin.close();
    }

    /**
     * Builds one text-link part from a title and an article body; the sent JSON carries the title
     * as plain text and the article in Base64.
     */
    private static SingleTextLinkMessage part(String title, String article) {
        SingleTextLinkMessage part = new SingleTextLinkMessage();
        part.setTile(title);
        part.setArticle(article);
        return part;
    }

    @Test
    public void accountApiPublishesSingleAndMultiMessages() throws Exception {
        File cover = folder.newFile("cover.png");
        // Writes a real 16x16 PNG, so the attachment has actual bytes to compare against after
        // Base64 decoding.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", cover);
        SingleTextImageLinkMessage single = new SingleTextImageLinkMessage();
        single.setTile("通知");
        single.setSummary("summary");
        single.setArticle("<p>正文</p>");
        single.setCoverImgPath(cover.getPath());
        MultiTextLinkMessage multi = new MultiTextLinkMessage();
        multi.setMainMessage(part("main", "m"));
        multi.addSubMessages(part("sub1", "one"));
        multi.addSubMessages(part("sub2", "two"));

        // TZGG and TSDB each publish to their own node, which shows in the recorded node_id as
        // oa-tzgg and oa-tsdb.
        SimpleOfficialAccountAPI tzgg = RuixinPushUtil.getAccountApi(OfficialAccountsType.TZGG);
        // The users go as one comma-separated string and are copied unchanged into target_users.
        assertTrue(tzgg.sendMessage(single, "zhangsan,lisi"));
        assertTrue(tzgg.sendMessageToAll(multi));
        assertTrue(RuixinPushUtil.getAccountApi(OfficialAccountsType.TSDB).sendMessageToAll(multi));

        // published keeps the order of sending: index 0 is the single message, 1 the multi message
        // sent to all from TZGG, and 2 the one sent from TSDB.
        JSONObject sent = ruixin.published.get(0);
        assertEquals("oa-tzgg", sent.getString("node_id"));
        assertEquals("zhangsan,lisi", sent.getString("target_users"));
        // item_type is 2 for the single image message and 3 for the multi message below.
        assertEquals(2, sent.getInt("item_type"));
        assertEquals("通知", sent.getString("title"));
        assertEquals("summary", sent.getString("summary"));
        // The article is sent Base64-encoded and decodes as UTF-8 back to the HTML that was given.
        assertEquals("<p>正文</p>", new String(Base64.getDecoder().decode(sent.getString("article")), StandardCharsets.UTF_8));
        // The cover goes as the first attachment item, named after the file, with its bytes in
        // Base64.
        JSONObject item = sent.getJSONObject("attachment").getJSONArray("items").getJSONObject(0);
        assertEquals("cover.png", item.getString("name"));
        assertArrayEquals(Files.readAllBytes(cover.toPath()), Base64.getDecoder().decode(item.getString("content")));

        JSONObject sentMulti = ruixin.published.get(1);
        // Sending to all gives an empty target_users rather than leaving the field out.
        assertEquals("", sentMulti.getString("target_users"));
        assertEquals(3, sentMulti.getInt("item_type"));
        assertEquals("main", sentMulti.getString("title"));
        // The main part fills the top-level title, and only the two sub-parts appear in Members,
        // in the order they were added.
        JSONArray members = sentMulti.getJSONArray("Members");
        assertEquals(2, members.size());
        assertEquals("sub2", members.getJSONObject(1).getString("title"));
        assertEquals("two", new String(Base64.getDecoder().decode(members.getJSONObject(1).getString("article")), StandardCharsets.UTF_8));
        assertEquals("oa-tsdb", ruixin.published.get(2).getString("node_id"));
    }
}
