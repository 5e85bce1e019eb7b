/*
 * Declares a Feign client for the service named CNPC-DJ-BUSINESS-BASIC-CONFIG. Each method call
 * becomes a POST to its mapped path, carrying the given JSON object. When a call fails, it is
 * routed to BasicConfigHystrix, which returns an error result instead of throwing.
 */
package com.allevel.dj.party.api;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.party.hystix.BasicConfigHystrix;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The fallback class must be a bean that implements this interface, so it can stand in for every
 * method declared here.
 */
@FeignClient(value = "CNPC-DJ-BUSINESS-BASIC-CONFIG", fallback = BasicConfigHystrix.class)
@Component
@CrossOrigin
public interface BasicConfigApi {

    /**
     * 业务说明: 根据字典项编号查询项列表
     * 请求方式: post, 请求格式：application/json
     * 请求URL: /business/getByDictCodeList
     */
    @PostMapping("/business/getByDictCodeList")
    JsonResult<?> getDictItems(JSONObject reqBody);

    /**
     * 获取字典项的值
     * 请求URL: /business/getByDictValueCode
     */
    @PostMapping("/business/getByDictValueCode")
    JsonResult<JSONObject> getDictCodeToValue(JSONObject reqBody);
}
