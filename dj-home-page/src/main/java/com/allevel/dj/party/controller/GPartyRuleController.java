/*
 * Serves one POST endpoint, "page/getlist", which passes the raw JSON body to the party rule
 * service and answers with the resulting page as a plain map. The controller keeps no state beyond
 * the injected service and logger. On failure it logs the current user id, records the error
 * through ReturnLog and rethrows, so callers get either the map or an exception, never an error
 * payload.
 */
package com.allevel.dj.party.controller;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.PageUtils;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.service.GPartyRuleService;
import com.allevel.dj.party.utils.ReturnLog;
import com.github.pagehelper.PageInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
@RequestMapping("page")
public class GPartyRuleController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(GPartyRuleController.class);


    @Autowired
    private GPartyRuleService gPartyRuleService;


    /**
     * Returns the page converted to a plain map by PageUtils, not a JsonResult.
     */
    @RequestMapping(value = "getlist", method = RequestMethod.POST)
    public Map<String, Object> selectByTitle(@RequestBody JSONObject jsonObject) {
        try {
           // The whole JSON body goes to the service unmapped, so the service decides which keys
           // it reads.
           PageInfo<Map<String, Object>> rulePage = gPartyRuleService.selectByTitle(jsonObject);
            log.info("根据人员的userid查询个人的应用功能排序详情成功");
            return PageUtils.convertPageInfoToMap(rulePage);

        } catch (Exception e) {
            // Any exception is logged and answered as a query failure.
            log.error("userid:"+BaseContextHandler.getUserID()+" 查询党规列表:失败",e);
            // The error is recorded before the throw, because control never returns past the next
            // line on this path.
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
            // The original exception is kept as the cause inside the BusiException, so its stack
            // trace travels with the query-failure code to whatever handles that exception type.
            throw new BusiException(e, HomePageEnum.HOMEPAGE_QUERY_FAILURE);
        }
    }


}
