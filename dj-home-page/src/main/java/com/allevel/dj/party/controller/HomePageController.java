/*
 * Handles POST endpoints under page for the current user's home page function settings and for the
 * list of configurable items, and delegates each one to HomePageService. The four service-backed
 * handlers log with the user id from BaseContextHandler. They turn any exception into an error
 * JsonResult: HOMEPAGE_QUERY_FAILURE for the reads and HOMEPAGE_UPDATE_FAILURE for the update.
 * testGrayscale answers a fixed string without calling the service.
 */
package com.allevel.dj.party.controller;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.service.HomePageService;
import com.allevel.dj.party.utils.ReturnLog;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述: 首页控制器
 *
 */
@RestController
@CrossOrigin
@RequestMapping("page")
public class HomePageController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(HomePageController.class);

    @Autowired
    private HomePageService homePageService;

    //查询人员功能设置详情
    @PostMapping("/function/queryFunctionsByUserId")
    public JsonResult<List<Map<String, Object>>> findFunctionsByUserId() {
        try {
            String userId = BaseContextHandler.getUserID();
            // The service is called without arguments, so the user id read above only feeds the
            // log.
            List<Map<String, Object>> functionList = homePageService.findFunctionsByUserId();
            log.info("userid:" + userId + " 查询当前登录人的应用功能设置详情:成功");
            return successResult(functionList);
        } catch (Exception e) {
            log.error("userid:" + BaseContextHandler.getUserID() + " 查询当前登录人的应用功能设置详情:失败", e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
        }
    }

    //区分应用方式设置个人功能查询
    @PostMapping("/function/queryPersonalFunctions")
    public JsonResult<List<Map<String, Object>>> queryPersonalFunctions() {
        try {
            String userId = BaseContextHandler.getUserID();
            // Calls a different service method from the one behind queryFunctionsByUserId, with
            // the same error handling and the same failure code.
            List<Map<String, Object>> functionList = homePageService.queryPersonalFunctions();
            log.info("userid:" + userId + " 查询当前登录人的应用功能是否设置及详情:成功");
            return successResult(functionList);
        } catch (Exception e) {
            log.error("userid:" + BaseContextHandler.getUserID() + " 查询当前登录人的应用功能是否设置及详情:失败", e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
        }
    }

    //更新当前人员选中的应用功能
    @PostMapping("/function/updateFunctionIndex")
    public JsonResult updateFunctionIndexByUserId(@RequestBody JSONObject jsonObject) {
        try {
            String userId = BaseContextHandler.getUserID();
            // The raw body goes to the service, which picks the fields it needs; a failure answers
            // HOMEPAGE_UPDATE_FAILURE, not the query code.
            homePageService.updateFunctionIndexByUserId(jsonObject);
            log.info("userid:" + userId + " 更新当前登录人的个人设置:成功");
            return successResult();
        } catch (Exception e) {
            log.error("userid:" + BaseContextHandler.getUserID() + " 更新当前登录人的个人设置:失败", e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_UPDATE_FAILURE);
        }
    }

    @PostMapping("/basicInfo/getItems")
    public JsonResult<List<Map<String, Object>>> getItems(@RequestBody JSONObject jsonObject) {
        try {
            // The body is passed unchanged as the criteria for the item query; the user id is read
            // only for the log lines.
            List<Map<String, Object>> list = homePageService.getItems(jsonObject);
            log.info("userid:" + BaseContextHandler.getUserID() + " 查询所有可配置的应用项:成功");
            return successResult(list);
        } catch (Exception e) {
            log.error("userid:" + BaseContextHandler.getUserID() + "查询所有可配置的应用项:失败", e);
            ReturnLog.returnErrorLog(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
            return JsonResult.error(HomePageEnum.HOMEPAGE_QUERY_FAILURE);
        }
    }


    @PostMapping("/testGrayscale")
    public JsonResult testGrayscale(){
        // Returns a constant string without calling the service or reading the user, so its result
        // shows only that this mapping is reachable.
        return successResult("feature-alpha-1135");
    }
}
