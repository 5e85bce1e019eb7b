package com.allevel.dj.common.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Maps a map (such as a fastjson JSONObject), a VO or an entity into a new object by property
 * name, converting simple values on the way ("42" or 42 into a BigDecimal). Properties the target
 * lacks are dropped.
 */
public class BeanMapper {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T map(Object source, Class<T> destinationClass) {
        if (source == null) {
            return null;
        }
        return MAPPER.convertValue(source, destinationClass);
    }

    public static <T> List<T> mapList(List<?> sourceList, Class<T> destinationClass) {
        List<T> result = new ArrayList<>();
        if (sourceList != null) {
            for (Object source : sourceList) {
                result.add(map(source, destinationClass));
            }
        }
        return result;
    }

    /**
     * Copies the readable properties of the source onto the same-named writable properties of the
     * target; both may be of the same class.
     */
    public static void copy(Object source, Object destinationObject) {
        BeanUtils.copyProperties(source, destinationObject);
    }
}
