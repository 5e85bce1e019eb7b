/*
 * Checks how PageUtils turns a PageInfo into a map holding total and rows. Rows are either kept as
 * they are or converted from maps into Row beans. An include set clears the @Assignable fields it
 * does not name. JsonFieldFilter is checked for a null include set, which clears every @Assignable
 * field.
 */
package com.allevel.dj.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PageUtilsTest {

    public static class Row {
        private BigDecimal id;
        @Assignable
        private String title;
        @Assignable
        @JsonProperty("detail")
        private String content;

        public BigDecimal getId() {
            return id;
        }

        public void setId(BigDecimal id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    private static PageInfo<Map<String, Object>> page() {
        Map<String, Object> row = new HashMap<>();
        row.put("id", 7);
        row.put("title", "党章");
        row.put("detail", "全文");
        // The second row is a copy of the first, so total is 2 and each row carries id 7 as an
        // Integer.
        return new PageInfo<>(Arrays.asList(row, new HashMap<>(row)));
    }

    @SuppressWarnings("unchecked")
    private static Row firstRow(Map<String, Object> map) {
        // Every page here has two rows, so each converted map must report total 2 as a Long.
        assertEquals(2L, map.get("total"));
        return ((List<Row>) map.get("rows")).get(0);
    }

    @Test
    public void pageBecomesTotalAndRowsInEachForm() {
        PageInfo<Map<String, Object>> page = page();
        assertTrue(PageUtils.convertPageInfoToMap(null).isEmpty());
        // Without a target class, the rows list is handed back as the same instance.
        assertSame(page.getList(), PageUtils.convertPageInfoToMap(page).get("rows"));
        // The Integer 7 becomes BigDecimal 7, and the detail key lands in content through its JSON
        // name.
        Row row = firstRow(PageUtils.convertPageInfoToMap(page, Row.class));
        assertEquals(new BigDecimal("7"), row.getId());
        assertEquals("党章", row.getTitle());
        assertEquals("全文", row.getContent());
        // An empty include set leaves the @Assignable fields in place.
        assertEquals("党章", firstRow(PageUtils.convertPageInfoToMap(page, Collections.emptySet(), Row.class)).getTitle());
    }

    @Test
    public void assignableFieldsOutsideTheIncludesAreCleared() {
        // Only detail is included, so title, which is @Assignable but not named, is cleared, while
        // the unannotated id stays.
        Row row = firstRow(PageUtils.convertPageInfoToMap(page(), Collections.singleton("detail"), Row.class));
        assertEquals(new BigDecimal("7"), row.getId());
        assertNull(row.getTitle());
        assertEquals("全文", row.getContent());

        // A null include set, unlike the empty set above, clears the remaining @Assignable content
        // but still leaves the unannotated id.
        Row all = JsonFieldFilter.filter(null, row);
        assertNull(all.getContent());
        assertEquals(new BigDecimal("7"), all.getId());
    }
}
