/*
 * Declares a Feign client for CNPC-DJ-BUSINESS-FUNDAMENTAL that posts a member query object and
 * returns the response as a JsonResult of JSONObject. PartyMemHystrix answers with a failure
 * result when the remote call fails.
 */
package com.allevel.dj.party.api;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.party.hystix.PartyMemHystrix;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The path is prefixed to every mapping, so getMemInfo posts to member/getMember. Changing
 * SERVICE_PATH therefore moves all methods at once.
 */
@FeignClient(value = "CNPC-DJ-BUSINESS-FUNDAMENTAL",path = PartyMemApi.SERVICE_PATH, fallback = PartyMemHystrix.class)
@Component
@CrossOrigin
public interface PartyMemApi {
    /**
     * 业务说明: 人员信息 方法路径
     */
    String SERVICE_PATH = "member";
    /**
     * 业务说明: 查询人员信息
     * 请求方式: post, 请求格式：application/json
     * 请求URL: member/getMember
     */
    @RequestMapping(value = "getMember",method = RequestMethod.POST)
    JsonResult<JSONObject> getMemInfo(@RequestBody JSONObject memParam);
}
