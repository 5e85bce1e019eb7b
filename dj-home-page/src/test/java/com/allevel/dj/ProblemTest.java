/*
 * Exercises common problem entries through the desktop and mobile endpoints, and the search log
 * that the desktop list writes. The static block supplies dictionary labels and file info through
 * DICTIONARY and FILES. Each test searches its own text, so entries made by other tests do not
 * match its lists.
 */
package com.allevel.dj;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;

/**
 * Common problems (desktop and mobile endpoints) and the search log.
 */
public class ProblemTest extends ServiceTestSupport {

    static {
        // Runs once when the class loads, registering the module and problem codes and file 5201
        // so that listings and details can show names instead of codes.
        DICTIONARY.put("MODULE_P", "党员管理");
        DICTIONARY.put("PROBLEM_P", "账号问题");
        FILES.put("5201", JSON.createObjectNode().put("fileName", "手册").put("fileType", "pdf"));
    }

    private JsonNode searchLog(String content) {
        return post("/page/support/problem/getSearchPage", "{\"searchContent\":\"" + content + "\"}").get("data").get("list");
    }

    @Test
    public void problemLifecycleOnTheDesktopEndpoints() {
        post("/page/support/problem/addProblem", "{\"problemDescribe\":\"桌面忘记密码\",\"solution\":\"重置\","
                + "\"moduleType\":\"MODULE_P\",\"problemType\":\"PROBLEM_P\",\"terminalType\":\"01\",\"fileId\":5201}");
        // Listing with searchContent as a user also writes a search log entry, labelled 有 because
        // rows matched.
        JsonNode row = post("/page/support/problem/getlist",
                "{\"userType\":\"user\",\"searchContent\":\"桌面忘记\",\"terminalType\":\"01\"}").get("data").get("list").get(0);
        assertEquals("党员管理", row.get("moduleTypeName").asText());
        assertEquals("账号问题", row.get("problemTypeName").asText());
        // Terminal type 01 shows as PC端, while 02 shows as 移动端 in the mobile test.
        assertEquals("PC端", row.get("terminalTypeName").asText());
        assertEquals("有", searchLog("桌面忘记").get(0).get("searchResult").asText());

        String id = row.get("id").asText();
        // Only solution is sent, so the fileId from the create stays and the detail still names
        // the file.
        post("/page/support/problem/updateDetail", "{\"id\":" + id + ",\"solution\":\"联系管理员\"}");
        JsonNode detail = post("/page/support/problem/getDetail", "{\"id\":" + id + "}").get("data");
        assertEquals("联系管理员", detail.get("solution").asText());
        assertEquals("手册", detail.get("fileName").asText());

        // ids is an array, so one call can remove several entries; afterwards the text matches
        // nothing.
        post("/page/support/problem/delProblem", "{\"ids\":[" + id + "]}");
        assertEquals(0, post("/page/support/problem/getlist", "{\"searchContent\":\"桌面忘记\"}").get("data").get("total").asInt());
    }

    @Test
    public void problemLifecycleOnTheMobileEndpoints() {
        // No module type is given, so its label falls back to 未知.
        post("/page/support/problem/mobile/addProblem", "{\"problemDescribe\":\"手机闪退\",\"terminalType\":\"02\"}");
        JsonNode row = post("/page/support/problem/mobile/getlist", "{\"searchContent\":\"手机闪退\"}").get("data").get("list").get(0);
        assertEquals("移动端", row.get("terminalTypeName").asText());
        assertEquals("未知", row.get("moduleTypeName").asText());
        String id = row.get("id").asText();
        post("/page/support/problem/mobile/updateDetail", "{\"id\":" + id + ",\"solution\":\"升级\"}");
        assertEquals("升级", post("/page/support/problem/mobile/getDetail", "{\"id\":" + id + "}").get("data").get("solution").asText());
        post("/page/support/problem/mobile/delProblem", "{\"ids\":[" + id + "]}");
        assertEquals(0, post("/page/support/problem/mobile/getlist", "{\"searchContent\":\"手机闪退\"}").get("data").get("total").asInt());
        // The mobile list writes no search log, unlike the desktop one.
        assertEquals(0, searchLog("手机闪退").size());
    }

    @Test
    public void searchLogIsLabelledAndExported() throws IOException {
        // addSearchLog answers 1 for the single entry it writes.
        assertEquals(1, post("/page/support/problem/addSearchLog",
                "{\"searchContent\":\"党费搜索\",\"searchResult\":\"0\",\"terminalType\":\"02\"}").get("data").asInt());
        JsonNode row = searchLog("党费搜索").get(0);
        // Stored codes come back as labels, with terminal 02 as 移动端 and result 0 as 无; the org
        // name and user name come from the caller, since the body carries neither.
        assertEquals("移动端", row.get("terminalType").asText());
        assertEquals("无", row.get("searchResult").asText());
        assertEquals("第一党支部", row.get("searchOrgname").asText());
        assertEquals("张三", row.get("searchName").asText());

        // The template is uploaded before the export runs.
        post("/page/support/question/uploadModule", "{}");
        HSSFSheet sheet = download("/page/support/problem/exportUserSearch", "{\"searchContent\":\"党费搜索\"}");
        // The one entry lands on row 2 below two rows above it, so the last row index is 2.
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("移动端", sheet.getRow(2).getCell(1).getStringCellValue());
        assertEquals("党费搜索", sheet.getRow(2).getCell(2).getStringCellValue());
        assertEquals("无", sheet.getRow(2).getCell(5).getStringCellValue());
        // The search time cell carries a date format style instead of holding text.
        assertEquals("yyyy-MM-dd HH:mm:ss", sheet.getRow(2).getCell(3).getCellStyle().getDataFormatString());
    }

    @Test
    public void orderByWhitelists() {
        post("/page/support/problem/addProblem", "{\"problemDescribe\":\"排序乙\"}");
        post("/page/support/problem/addProblem", "{\"problemDescribe\":\"排序甲\"}");
        // A plain column with a direction is applied as given, which puts 排序乙 first.
        String ordered = "{\"searchContent\":\"排序\",\"orderBy\":\"problem_describe asc\"}";
        assertEquals("排序乙", post("/page/support/problem/getlist", ordered).get("data").get("list").get(0).get("problemDescribe").asText());
        // An orderBy that is not a plain column list does not break the query, and both rows still
        // come back.
        String injected = "{\"searchContent\":\"排序\",\"orderBy\":\"1; drop table DJ_SUPPORT_PROBLEMINFO\"}";
        assertEquals(2, post("/page/support/problem/getlist", injected).get("data").get("total").asInt());
        // getSearchPage and getListById likewise answer 200 with a malformed orderBy.
        assertEquals("200", post("/page/support/problem/getSearchPage", "{\"orderBy\":\"id) x\"}").get("errorCode").asText());
        // selectQuestions accepts a comma-separated list of columns with directions, but refuses
        // the malformed one below with an error code instead of ignoring it.
        assertEquals("200", post("/page/support/question/selectQuestions", "{\"orderBy\":\"create_time desc, id\"}").get("errorCode").asText());
        assertEquals("101701-000004", post("/page/support/question/selectQuestions", "{\"orderBy\":\"id) x\"}").get("errorCode").asText());
        assertEquals("200", post("/onlineLearning/getListById", "{\"id\":1,\"orderBy\":\"title; drop\"}").get("errorCode").asText());
    }
}
