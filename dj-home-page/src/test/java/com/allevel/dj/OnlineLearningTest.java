/*
 * Creates online learning entries through the endpoints. It checks that type 3 entries sharing a
 * priColumn are grouped under one parent with the entries as its nodes, that other types list
 * flat, and that paging counts parents. A second test calls the service directly to check that a
 * refused type leaves no paging pending for the next query on the same thread.
 */
package com.allevel.dj;

import static org.junit.Assert.assertEquals;

import com.allevel.dj.party.entity.OnlineLearning;
import com.allevel.dj.party.repository.BasicInfoMapper;
import com.allevel.dj.party.service.OnlineLearningService;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Online learning.
 */
public class OnlineLearningTest extends ServiceTestSupport {

    @Autowired
    private OnlineLearningService onlineLearningService;

    @Autowired
    private BasicInfoMapper basicInfoMapper;

    private JsonNode list(String body) {
        return post("/onlineLearning/getList", body).get("data").get("list");
    }

    @Test
    public void entriesUnderOneParentNodeAndListsByType() throws Exception {
        // The first two entries share a priColumn; the third has none.
        post("/onlineLearning/create", "{\"type\":3,\"priColumn\":\"党史专题\",\"title\":\"第一讲\",\"content\":\"建党\"}");
        post("/onlineLearning/create", "{\"type\":1,\"priColumn\":\"党史专题\",\"title\":\"第二讲\",\"content\":\"长征\"}");
        post("/onlineLearning/create", "{\"type\":1,\"title\":\"党章导读\"}");

        JsonNode parents = list("{\"type\":3}");
        assertEquals(1, parents.size());
        assertEquals("党史专题", parents.get(0).get("priColumn").asText());
        JsonNode nodes = parents.get(0).get("nodes");
        // The parent holds both entries as nodes, including the type 1 one, and the type 3 entry
        // comes first.
        assertEquals(2, nodes.size());
        assertEquals(3, nodes.get(0).get("type").asInt());

        assertEquals("党章导读", list("{\"type\":1}").get(0).get("title").asText());
        assertEquals(0, list("{\"type\":2}").size());
        // Type 0 is refused with a 500 error code, unlike type 2, which simply lists nothing.
        assertEquals("500", post("/onlineLearning/getList", "{\"type\":0}").get("errorCode").asText());

        String parentId = parents.get(0).get("id").asText();
        // getListById pages the children of a parent, and the detail of a child names that
        // parent's id in subColumn.
        JsonNode children = post("/onlineLearning/getListById", "{\"id\":" + parentId + "}").get("data");
        assertEquals(2, children.get("total").asInt());
        String childId = children.get("list").get(0).get("id").asText();
        JsonNode detail = post("/onlineLearning/getDetail", "{\"id\":" + childId + "}").get("data");
        assertEquals(parentId, detail.get("subColumn").asText());

        // The pause makes the two later parents strictly newer, and their coming first pushes the
        // original parent onto page 2.
        Thread.sleep(20);
        post("/onlineLearning/create", "{\"type\":3,\"priColumn\":\"党史专题二\",\"title\":\"第三讲\"}");
        post("/onlineLearning/create", "{\"type\":3,\"priColumn\":\"党史专题三\",\"title\":\"第四讲\"}");
        JsonNode secondPage = list("{\"type\":3,\"pageNo\":2,\"pageSize\":2}");
        assertEquals("党史专题", secondPage.get(0).get("priColumn").asText());
        // Paging counts parents, not entries, so page 2 of size 2 holds the first parent with both
        // of its nodes still attached.
        assertEquals(2, secondPage.get(0).get("nodes").size());
    }

    @Test
    public void refusedTypeLeavesNoPagingForTheThreadsNextQuery() throws Exception {
        OnlineLearning refused = new OnlineLearning();
        refused.setType(0L);
        // Gives a page size to a refused type; if getList left that PageHelper paging pending, the
        // next query on this thread would be cut to one row.
        refused.setPageSize(1);
        onlineLearningService.getList(refused);
        assertEquals(6, basicInfoMapper.selectItemsByType("02").size());
    }
}
