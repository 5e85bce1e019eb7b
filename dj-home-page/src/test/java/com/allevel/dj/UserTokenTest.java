/*
 * Exercises token handling in the running service: a valid token fills the context of its own
 * request, missing, expired and wrongly signed tokens each get their own error code, an uncaught
 * exception comes back as a failure envelope, and PartyMemApi sends the token held in
 * BaseContextHandler to the answerer.
 */
package com.allevel.dj;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.party.api.PartyMemApi;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * User token, error answers, grayscale, and the token forwarded to the platform services.
 */
public class UserTokenTest extends ServiceTestSupport {

    @Autowired
    private PartyMemApi partyMemApi;

    @Test
    public void validTokenFillsTheContextOfItsRequest() {
        // The probe is expected to answer id, name and sap from the token as a JSON array in that
        // order.
        JsonNode user = post("/test/probe", "{}", token("1002", "李四", "S1002", 60));
        assertEquals("[\"1002\",\"李四\",\"S1002\"]", user.toString());
        assertEquals("null", rest.postForObject("/test/open", null, String.class));
    }

    @Test
    public void missingExpiredAndForeignTokensAreRefused() {
        assertEquals("414", post("/page/testGrayscale", "{}", null).get("errorCode").asText());
        assertEquals("412", post("/page/testGrayscale", "{}", token("1001", "张三", "S1001", -5)).get("errorCode").asText());
        String token = token("1001", "张三", "S1001", 60);
        // Keeps header and payload up to the last dot and swaps in another signature segment, so
        // the token parses but fails its signature check.
        String forged = token.substring(0, token.lastIndexOf('.') + 1) + "c2lnbmF0dXJl";
        JsonNode answer = post("/page/testGrayscale", "{}", forged);
        assertEquals("413", answer.get("errorCode").asText());
        assertEquals("用户令牌签名错误", answer.get("message").asText());
    }

    @Test
    public void uncaughtExceptionAnswersFailureWithItsText() {
        JsonNode answer = post("/page/support/problem/delProblem", "{}");
        assertEquals(false, answer.get("success").asBoolean());
        assertEquals("500", answer.get("errorCode").asText());
        assertEquals("操作失败", answer.get("message").asText());
    }

    @Test
    public void grayscaleAnswersItsFixedString() {
        assertEquals("feature-alpha-1135", post("/page/testGrayscale", "{}").get("data").asText());
    }

    @Test
    public void feignClientForwardsTheUserToken() {
        String token = token("1001", "张三", "S1001", 60);
        // Set before the call and removed in the finally, so the token does not stay on this
        // thread for later tests.
        BaseContextHandler.setToken(token);
        try {
            // The empty request has no userId, so the answerer takes id 1001 from the forwarded
            // token.
            JsonResult<JSONObject> member = partyMemApi.getMemInfo(new JSONObject());
            assertEquals(token, forwardedToken);
            assertEquals("张三", member.getData().getString("realName"));
        } finally {
            BaseContextHandler.remove();
        }
    }
}
