/*
 * Serves as the fallback for PartyFileApi. getFile ignores its query and returns JsonResult.error
 * with ReturnEnum.REQUEST_TIMEOUT.
 */
package com.allevel.dj.party.hystix;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.party.api.PartyFileApi;

import org.springframework.stereotype.Component;

/**
 * Registered as a bean so Feign can locate it as the fallback.
 */
@Component
public class PartyFileHystrix implements PartyFileApi {
    @Override
    public JsonResult<JSONObject> getFile(JSONObject memParam) {
        return JsonResult.error(ReturnEnum.REQUEST_TIMEOUT);
    }
}
