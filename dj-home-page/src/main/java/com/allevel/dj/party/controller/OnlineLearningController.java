/*
 * Exposes four POST endpoints under "onlineLearning" that bind the request body to an
 * OnlineLearning entity and hand it straight to OnlineLearningService. Each returns the service's
 * JsonResult unchanged. The controller does no validation, logging or error handling of its own,
 * so results, error codes and thrown exceptions all come from the service.
 */
package com.allevel.dj.party.controller;

import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.controller.BaseController;
import com.allevel.dj.party.entity.OnlineLearning;
import com.allevel.dj.party.service.OnlineLearningService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述:在线学习相关功能
 */
@RestController
@CrossOrigin
@RequestMapping({"onlineLearning"})
public class OnlineLearningController extends BaseController {

    @Autowired
    private OnlineLearningService onlineLearningService;

    // @RestController already marks every handler's return value as the response body, so this
    // annotation adds nothing here or on the handlers below.
    @ResponseBody
    @RequestMapping(value = "getList" , method = RequestMethod.POST)
    public JsonResult<?> getList(@RequestBody OnlineLearning paramEntity) throws Exception {
        // The service builds the JsonResult itself. There is no try/catch here, so its exceptions
        // propagate to the framework.
        return onlineLearningService.getList(paramEntity);
    }

    @ResponseBody
    @RequestMapping(value = "getListById" , method = RequestMethod.POST)
    public JsonResult<?> getListById(@RequestBody OnlineLearning paramEntity) throws Exception {
        // Same delegation as getList: the entity is passed through and the service's JsonResult is
        // returned as is.
        return onlineLearningService.getListById(paramEntity);
    }

    @ResponseBody
    @RequestMapping(value = "getDetail" , method = RequestMethod.POST)
    public JsonResult<?> getDetail(@RequestBody OnlineLearning paramEntity) throws Exception {
        return onlineLearningService.getDetail(paramEntity);
    }

    @ResponseBody
    @RequestMapping(value = "create" , method = RequestMethod.POST)
    public JsonResult<?> create(@RequestBody(required = false) OnlineLearning paramEntity) throws Exception {
        // Unlike the other three endpoints, the body is optional here. A request with no body is
        // not rejected by Spring and reaches the service's create with a null entity.
        return onlineLearningService.create(paramEntity);
    }

}
