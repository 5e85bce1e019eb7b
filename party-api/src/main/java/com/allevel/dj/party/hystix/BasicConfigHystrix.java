/*
 * Serves as the fallback for BasicConfigApi. Both methods ignore their request and return
 * JsonResult.error with ReturnEnum.REQUEST_TIMEOUT, so callers receive a result object rather than
 * an exception.
 */
package com.allevel.dj.party.hystix;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.party.api.BasicConfigApi;

import org.springframework.stereotype.Component;

@Component
public class BasicConfigHystrix implements BasicConfigApi {
    @Override
    public JsonResult<?> getDictItems(JSONObject reqJson) {
        return JsonResult.error(ReturnEnum.REQUEST_TIMEOUT);
    }
    @Override
    public JsonResult<JSONObject> getDictCodeToValue(JSONObject reqJson) {
        return JsonResult.error(ReturnEnum.REQUEST_TIMEOUT);
    }

}
