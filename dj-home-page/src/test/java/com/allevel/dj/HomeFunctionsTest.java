/*
 * Drives the home page function endpoints through post, with a token built for each user id, so
 * each test works on its own user's function list. personalFunctions flattens the stored list into
 * BASICINFO_ID@FUNCTION_INDEX strings, so a whole order can be compared in one assertion.
 */
package com.allevel.dj;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Home functions, function order, configurable items, party rules.
 */
public class HomeFunctionsTest extends ServiceTestSupport {

    private JsonNode postAs(String userId, String path, String body) {
        // Name and sap are derived from the id, and 60 is the token lifetime argument, so the same
        // id always yields the same user.
        return post(path, body, token(userId, "用户" + userId, "S" + userId, 60));
    }

    private List<String> personalFunctions(String userId) {
        List<String> functions = new ArrayList<>();
        for (JsonNode function : postAs(userId, "/page/function/queryPersonalFunctions", "{}").get("data")) {
            functions.add(function.get("BASICINFO_ID").asText() + "@" + function.get("FUNCTION_INDEX").asText());
        }
        return functions;
    }

    @Test
    public void userWithoutFunctionsGetsTheDefaultItems() {
        // User 2001 has saved no functions, so queryFunctionsByUserId answers six default items
        // while queryPersonalFunctions answers none.
        JsonNode functions = postAs("2001", "/page/function/queryFunctionsByUserId", "{}").get("data");
        assertEquals(6, functions.size());
        assertEquals("党员信息", functions.get(0).get("BASIC_NAME").asText());
        assertEquals(0, postAs("2001", "/page/function/queryPersonalFunctions", "{}").get("data").size());
    }

    @Test
    public void functionOrderInsertsReindexesAndRemoves() {
        // The position in itemsStr sets the index, so 3,1,5 gives 3@0, 1@1 and 5@2.
        postAs("2002", "/page/function/updateFunctionIndex", "{\"itemsStr\":\"3,1,5\"}");
        assertEquals("[3@0, 1@1, 5@2]", personalFunctions("2002").toString());
        // A second save replaces the list: 1 goes away, 5 and 3 are reindexed to 0 and 1, and 6 is
        // added at 2.
        postAs("2002", "/page/function/updateFunctionIndex", "{\"itemsStr\":\"5,3,6\"}");
        assertEquals("[5@0, 3@1, 6@2]", personalFunctions("2002").toString());
        assertEquals("党费缴纳", postAs("2002", "/page/function/queryFunctionsByUserId", "{}").get("data").get(1).get("FUNCTION_NAME").asText());

        // Item 99 does not exist, so the whole save is refused with an error code and the earlier
        // list stays unchanged.
        JsonNode unknownItem = postAs("2002", "/page/function/updateFunctionIndex", "{\"itemsStr\":\"1,99\"}");
        assertEquals("101701-000006", unknownItem.get("errorCode").asText());
        assertEquals("[5@0, 3@1, 6@2]", personalFunctions("2002").toString());

        // An empty itemsStr clears all of the user's functions.
        postAs("2002", "/page/function/updateFunctionIndex", "{\"itemsStr\":\"\"}");
        assertEquals("[]", personalFunctions("2002").toString());
    }

    @Test
    public void itemsByTypeNeedAType() {
        // Type 02 yields six items, and an empty or absent type is refused with the same error
        // code.
        assertEquals(6, post("/page/basicInfo/getItems", "{\"type\":\"02\"}").get("data").size());
        assertEquals("101701-000004", post("/page/basicInfo/getItems", "{\"type\":\"\"}").get("errorCode").asText());
        assertEquals("101701-000004", post("/page/basicInfo/getItems", "{}").get("errorCode").asText());
    }

    @Test
    public void partyRulesArePagedByTitle() {
        // Page 2 of size 1 over the two matching titles returns the second of them, while total
        // still counts both.
        JsonNode page = post("/page/getlist", "{\"title\":\"条例\",\"pageNo\":2,\"pageSize\":1}");
        assertEquals(2, page.get("total").asInt());
        assertEquals("中国共产党纪律处分条例", page.get("rows").get(0).get("TITLE").asText());
    }
}
