/*
 * Checks the SDK entry point against a local answerer. One answerer and one API handle are shared
 * by all tests: the answerer is created first, then the API is built with a valid key, and the
 * answerer is closed once after all tests. The tests cover a rejected app key, how a user token
 * resolves to user details, the push service URL and publishing with a bad auth key.
 */
package com.allevel.ruixin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.allevel.ruixin.RuixinAnswerer;
import com.allevel.ruixin.sdk.auth.UserInfo;
import com.allevel.ruixin.sdk.envirenment.EnvType;
import com.allevel.ruixin.sdk.officalaccount.messages.simple.SingleTextLinkMessage;
import com.allevel.ruixin.sdk.push.PushServiceAPI;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RuiXinAPITest {

	private static RuixinAnswerer ruixin;
	private static RuiXinAPI api;

	@BeforeClass
	public static void createApi() throws Exception {
		ruixin = new RuixinAnswerer();
		// Built after the answerer so that any call CreateAPI makes at construction time has
		// something to answer it.
		api = RuiXinAPI.CreateAPI("djhomepage", "local-app-key", EnvType.DEV);
	}

	@AfterClass
	public static void stopAnswerer() {
		ruixin.close();
	}

	@Test
	public void wrongAppKeyGivesNoApi() {
		// The test expects CreateAPI to return null for a rejected key rather than throw.
		assertNull(RuiXinAPI.CreateAPI("djhomepage", "wrong-key", EnvType.DEV));
	}

	@Test
	public void authApiFillsTheUserOfAToken() throws Exception {
		UserInfo user = api.getAuthAPI().getUserInfoByToken(RuixinAnswerer.USER_TOKEN);
		assertEquals("1001", user.getUserId());
		assertEquals("zhangsan", user.getLoginID());
		assertEquals("张三", user.getUserName());
		assertEquals("zhangsan@allevel.com.cn", user.getEmail());
		assertEquals("党建工作部", user.getOrgName());
		assertEquals("总部", user.getCompany());
		assertEquals("S1001", user.getUserNumber());
		// The test expects an absent office phone to come back as an empty string, not null.
		assertEquals("", user.getOfficePhone());
		// The test expects an unknown token to give null rather than an exception.
		assertNull(api.getAuthAPI().getUserInfoByToken("unknown-token"));
	}

	@Test
	public void pushServiceHandleIsAtThePushServiceUrl() throws Exception {
		PushServiceAPI push = api.getPushServiceAPI("notice", "djhomepage");
		// Reads the declared field by reflection, with setAccessible, so that the URL can be
		// checked even if it is not public.
		Field url = PushServiceAPI.class.getDeclaredField("url");
		url.setAccessible(true);
		assertEquals(RuixinAnswerer.API_HOST + "/push", url.get(push));
	}

	@Test
	public void publishingWithAWrongAuthKeyFails() {
		SingleTextLinkMessage msg = new SingleTextLinkMessage();
		// A title is set so that the only thing wrong with the send is the auth key.
		msg.setTile("t");
		// The test expects failure to show up as a false return value, not an exception.
		assertFalse(api.getSimpleOfficialAccountAPI("oa-tzgg", "wrong-key", "client-tzgg").sendMessageToAll(msg));
	}
}
