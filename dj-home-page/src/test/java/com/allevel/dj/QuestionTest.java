/*
 * Exercises user questions through the support endpoints: creating them from the home page and
 * from the admin side, reading, changing status, deleting and exporting to a spreadsheet. Code
 * labels come from DICTIONARY and file info from FILES. A home create fills the submitter fields
 * from the caller, while the admin create keeps the status it is sent. Setting platformDown shows
 * a label falling back to 未知.
 */
package com.allevel.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allevel.dj.party.service.FileService;
import com.fasterxml.jackson.databind.JsonNode;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * User questions and the question export.
 */
public class QuestionTest extends ServiceTestSupport {

    static {
        // Runs once when the class loads, registering the codes and file 5101 used below.
        DICTIONARY.put("MODULE_Q", "组织生活");
        DICTIONARY.put("FROM_Q", "首页提问");
        FILES.put("5101", JSON.createObjectNode().put("fileName", "截图").put("fileType", "png"));
    }

    @Autowired
    private FileService fileService;

    private JsonNode list(String filter) {
        return post("/page/support/question/selectQuestions", filter).get("data");
    }

    @Test
    public void questionLifecycle() {
        // The body names a submitter, but the stored submitter is the caller, as the name filter
        // below shows.
        post("/page/support/question/homeCreateQuestion",
                "{\"questionDescribe\":\"无法登录\",\"moduleType\":\"MODULE_Q\",\"terminalType\":\"01\",\"fileId\":5101,\"submitterName\":\"冒名\"}");
        JsonNode created = list("{\"submitterName\":\"张三\",\"moduleType\":\"MODULE_Q\"}").get("list").get(0);
        // The sap number and org come from the caller, and a home-created question starts in
        // status 01.
        assertEquals("S1001", created.get("submitterSapno").asText());
        assertEquals("第一党支部", created.get("submitterOrgname").asText());
        assertEquals("01", created.get("questionStatus").asText());
        assertEquals("组织生活", created.get("moduleTypeStr").asText());
        String id = created.get("id").asText();

        // The id goes as a JSON string here and as a number below, and both forms are accepted.
        JsonNode detail = post("/page/support/question/getQuestion", "{\"id\":\"" + id + "\"}").get("data");
        assertEquals("截图", detail.get("fileName").asText());
        assertEquals("png", detail.get("fileType").asText());

        // Changing the status records the caller as handler, which getHandlerName then lists.
        post("/page/support/question/updateQuestion", "{\"id\":" + id + ",\"questionStatus\":\"03\"}");
        JsonNode handled = post("/page/support/question/getQuestion", "{\"id\":" + id + "}").get("data");
        assertEquals("03", handled.get("questionStatus").asText());
        assertEquals("张三", handled.get("handlerName").asText());
        assertEquals("[\"张三\"]", post("/page/support/question/getHandlerName", "{}").get("data").toString());

        post("/page/support/question/deleteQuestion", "{\"ids\":[" + id + "]}");
        assertEquals(0, list("{\"submitterName\":\"张三\",\"moduleType\":\"MODULE_Q\"}").get("total").asInt());
    }

    @Test
    public void adminCreateKeepsTheSentStatusAndUnknownCodesShowUnknown() {
        // The admin create keeps the sent status 02, and a module code missing from the dictionary
        // shows as 未知.
        post("/page/support/question/createQuestion", "{\"questionDescribe\":\"后台\",\"moduleType\":\"NO_SUCH\",\"questionStatus\":\"02\"}");
        JsonNode created = list("{\"moduleType\":\"NO_SUCH\"}").get("list").get(0);
        assertEquals("02", created.get("questionStatus").asText());
        assertEquals("未知", created.get("moduleTypeStr").asText());
    }

    @Test
    public void dictionaryLabelIsUnknownWhileTheServiceIsDown() {
        post("/page/support/question/createQuestion", "{\"questionDescribe\":\"停机\",\"moduleType\":\"MODULE_Q\",\"terminalType\":\"09\"}");
        // Reset in finally, so a failed assertion does not leave later tests running with the flag
        // set.
        platformDown = true;
        try {
            // MODULE_Q is a known code, yet while platformDown is set its label is 未知.
            assertEquals("未知", list("{\"terminalType\":\"09\"}").get("list").get(0).get("moduleTypeStr").asText());
        } finally {
            platformDown = false;
        }
    }

    @Test
    public void anUnknownQuestionHasNoDetail() {
        // An id that matches nothing gives success with null data, not an error.
        JsonNode answer = post("/page/support/question/getQuestion", "{\"id\":1}");
        assertEquals("200", answer.get("errorCode").asText());
        assertTrue(answer.get("data").isNull());
    }

    @Test(expected = IllegalStateException.class)
    public void uploadingAMissingFileFails() {
        // A template name with no file behind it fails with IllegalStateException.
        fileService.uploadModuleFile("no-such-template.xls");
    }

    @Test
    public void deleteWithoutIdsFails() {
        // A missing ids list and an empty one are refused with the same error code.
        assertEquals("101701-000006", post("/page/support/question/deleteQuestion", "{}").get("errorCode").asText());
        assertEquals("101701-000006", post("/page/support/question/deleteQuestion", "{\"ids\":[]}").get("errorCode").asText());
    }

    @Test
    public void exportFillsTheStoredTemplateWithLabelledRows() throws Exception {
        post("/page/support/question/uploadModule", "{}");
        // A question with no status, source, module or terminal; the pause after it makes the
        // three below newer, which leaves it on the last row.
        post("/page/support/question/createQuestion", "{\"questionDescribe\":\"导出无状态\",\"submitterName\":\"导出人\"}");
        Thread.sleep(20);
        for (String status : new String[] {"01", "02", "03"}) {
            post("/page/support/question/createQuestion", "{\"questionDescribe\":\"导出" + status + "\",\"questionFrom\":\"FROM_Q\","
                    + "\"moduleType\":\"MODULE_Q\",\"terminalType\":\"01\",\"questionStatus\":\"" + status + "\",\"submitterName\":\"导出人\"}");
        }
        // Rows 0 and 1 belong to the template, with 序号 in row 1, so the four questions take rows 2
        // to 5.
        HSSFSheet sheet = download("/page/support/question/exportUserAsk", "{\"submitterName\":\"导出人\"}");
        assertEquals("序号", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals(5, sheet.getLastRowNum());
        HSSFRow first = sheet.getRow(2);
        // Column 0 numbers the rows from 1, and the source, terminal and module columns hold
        // labels, not codes.
        assertEquals(1.0, first.getCell(0).getNumericCellValue(), 0);
        assertEquals("首页提问", first.getCell(1).getStringCellValue());
        assertEquals("PC端", first.getCell(2).getStringCellValue());
        assertEquals("组织生活", first.getCell(4).getStringCellValue());
        // Only which status labels appear is checked, not their order.
        String statuses = sheet.getRow(2).getCell(11) + "," + sheet.getRow(3).getCell(11) + "," + sheet.getRow(4).getCell(11);
        assertEquals(3, statuses.split(",").length);
        assertEquals(true, statuses.contains("未处理") && statuses.contains("处理中") && statuses.contains("已处理"));
        assertEquals("导出无状态", sheet.getRow(5).getCell(3).getStringCellValue());
        // A question without a status leaves the status cell empty instead of showing 未知.
        assertEquals("", sheet.getRow(5).getCell(11).getStringCellValue());
    }
}
