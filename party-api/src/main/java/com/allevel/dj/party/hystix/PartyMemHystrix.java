/*
 * Serves as the fallback for PartyMemApi. getMemInfo ignores its query and returns
 * JsonResult.error with ReturnEnum.FAILURE and null, not the REQUEST_TIMEOUT code used by the
 * other fallbacks.
 */
package com.allevel.dj.party.hystix;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.party.api.PartyMemApi;

import org.springframework.stereotype.Component;

@Component
public class PartyMemHystrix implements PartyMemApi {
    @Override
    public JsonResult<JSONObject> getMemInfo(JSONObject memParam) {
        return JsonResult.error(ReturnEnum.FAILURE, null);
    }
}
