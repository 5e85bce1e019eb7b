/*
 * Declares a Feign client for CNPC-DJ-BUSINESS-FILE-MANAGER that posts a file query object to the
 * path get and returns the JSON result. PartyFileHystrix supplies an error result when the call
 * fails.
 */
package com.allevel.dj.party.api;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.party.hystix.PartyFileHystrix;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * No path prefix is set here, unlike PartyMemApi, so the request goes to the service root followed
 * by get.
 */
@FeignClient(value = "CNPC-DJ-BUSINESS-FILE-MANAGER",fallback = PartyFileHystrix.class)
@Component
@CrossOrigin
public interface PartyFileApi {
    /**
     * 查询附件信息
     */
    @RequestMapping(value = "get",method = RequestMethod.POST)
    JsonResult<JSONObject> getFile(@RequestBody JSONObject fileCondition);
}
