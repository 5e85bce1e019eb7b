/*
 * Converts between JSON text, fastjson JSONObjects and Java objects using two libraries. Strings
 * go through the shared JsonMapper from JsonMapper.nonDefaultMapper, while JSONObjects and lists
 * go through fastjson, and jsonToMap uses a fresh Jackson ObjectMapper on each call. Depending on
 * the method, null or empty input yields null, the empty string or the shared empty JSONObject,
 * without any parsing.
 */
package com.allevel.dj.party.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.utils.CommonValidator;
import com.allevel.dj.common.utils.JsonMapper;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;

public class JsonUtils {

    private static Logger logger = Logger.getLogger(JsonUtils.class);

    private static final JsonMapper jsonMapper = JsonMapper.nonDefaultMapper();

    protected final static String   EMPTY_JSON_DATA   = "";

    /**
     * Both toJSONObject overloads return this for empty input, so every such caller receives this
     * one instance.
     */
    protected final static JSONObject EMPTY_JSONOBJECT = new JSONObject();

    private JsonUtils() {
    }

    public static <T> Object fromJson(JSONObject json, Class<T> clz) {
        if (Objects.isNull(json)) {
            return null;
        }
        return JSON.toJavaObject(json, clz);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        if (CommonValidator.checkStringEmpty(json)) {
            return null;
        }
        return jsonMapper.fromJson(json, clz);
    }

    public static JSONObject toJSONObject(String json) {
        if (CommonValidator.checkStringEmpty(json)) {
            return EMPTY_JSONOBJECT;
        }
        return JSON.parseObject(json);
    }

    public static <T> JSONObject toJSONObject(T t) {
        if (Objects.isNull(t)) {
            return EMPTY_JSONOBJECT;
        }
        // Serializes with jsonMapper first and then reparses with fastjson, so the result holds
        // only what jsonMapper writes out.
        return JSON.parseObject(toJson(t));
    }

    public static <T> String toJson(T t) {
        if (Objects.isNull(t)) {
            return EMPTY_JSON_DATA;
        }
        return jsonMapper.toJson(t);
    }

    /**
     * @return: java.util.Map
     * @Description: json转map(工具方法，不需要实例化)
     */
    public static Map<String, Object> jsonToMap(String json) {
        Map<String, Object> map = new HashMap<String, Object>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Any exception, including one from null or malformed text, is logged at debug level
            // and leaves the empty map created above as the result.
            map = mapper.readValue(json, new TypeReference<HashMap<String, Object>>() {
            });
        } catch (Exception e) {
            logger.debug(e);
        }
        return map;
    }

    /**
     * @Description: json转List数组
     * @param: [jsonString, clazz]
     * @return: java.util.List<T>
     */
    public static <T> List<T> jsonToList(String jsonString, Class<T> clazz) {
        // Passes the text straight to fastjson with no empty check of its own.
        return JSONArray.parseArray(jsonString, clazz);
    }

}
