/*
 * Checks BeanMapper's three entry points. map builds a new instance of a target class from a map
 * or a bean, mapList does this for each element of a list, and copy fills an existing object from
 * another object of the same class. Item and Other are plain getter/setter beans whose properties
 * the mapper matches by name.
 */
package com.allevel.dj.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BeanMapperTest {

    /**
     * Has a BigDecimal id, so map must convert both a String input and an Integer input into it.
     */
    public static class Item {
        private BigDecimal id;
        private String name;

        public BigDecimal getId() {
            return id;
        }

        public void setId(BigDecimal id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Shares only name with Item, so mapping an Item into it carries name across and leaves id
     * with nowhere to go.
     */
    public static class Other {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    public void mapsMapKeysConvertingSimpleValuesAndDroppingUnknownOnes() {
        Map<String, Object> text = new HashMap<>();
        text.put("id", "42");
        text.put("name", "a");
        text.put("unknown", 1);
        // The Integer 42 here and the String "42" above must both end up as the same BigDecimal,
        // so the conversion does not depend on the source type; the unknown key above is dropped
        // rather than failing the map.
        Map<String, Object> number = Collections.singletonMap("id", 42);

        Item fromText = BeanMapper.map(text, Item.class);
        assertEquals(new BigDecimal("42"), fromText.getId());
        assertEquals("a", fromText.getName());
        assertEquals(new BigDecimal("42"), BeanMapper.map(number, Item.class).getId());
        // A null source gives null, not an empty Item.
        assertNull(BeanMapper.map(null, Item.class));
    }

    @Test
    public void mapsBeansByPropertyName() {
        Item item = new Item();
        item.setName("b");
        // The same item appears twice and still yields two results, one for each source element.
        List<Other> others = BeanMapper.mapList(Arrays.asList(item, item), Other.class);
        assertEquals(2, others.size());
        assertEquals("b", others.get(1).getName());
    }

    @Test
    public void copiesBetweenObjectsOfTheSameClass() {
        PageInfo<String> from = new PageInfo<>(Arrays.asList("x", "y"));
        // The target starts empty, so the total and list checked below can only have come from the
        // source.
        PageInfo<String> to = new PageInfo<>();
        BeanMapper.copy(from, to);
        assertEquals(2, to.getTotal());
        assertEquals(Arrays.asList("x", "y"), to.getList());
    }
}
