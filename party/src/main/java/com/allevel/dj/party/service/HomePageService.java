/*
 * Manages each user's home-page function shortcuts and lists selectable items by type. The
 * user-facing methods read the current user id from BaseContextHandler and fail with
 * FAILURE_GET_USER_INFO when it is absent. An update takes a comma-separated id string and
 * compares it with the user's saved rows. Three helpers turn that comparison into inserts, index
 * updates and deletes, and the three batches are applied in one transaction. New rows take their
 * name, logo and link from the basic-info entry of the function type.
 */
package com.allevel.dj.party.service;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.common.JsonResult;
import com.allevel.dj.common.code.CodeConstants;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.IdWorker;
import com.allevel.dj.party.api.PartyMemApi;
import com.allevel.dj.party.common.HomePageEnum;
import com.allevel.dj.party.entity.BasicInfo;
import com.allevel.dj.party.entity.Function;
import com.allevel.dj.party.repository.BasicInfoMapper;
import com.allevel.dj.party.repository.FunctionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class HomePageService {


    private static final Logger log = LoggerFactory.getLogger(HomePageService.class);

    /**
     * Basic-info type code used both for the default item list and for looking up details of newly
     * added functions.
     */
    private final String FUNCTION_TYPE = "02";

    @Autowired
    private FunctionMapper functionMapper;
    @Autowired
    private BasicInfoMapper basicInfoMapper;
    @Autowired
    private PartyMemApi partyMemApi;



    /**
     * Returns the user's saved functions. When none are saved, it returns the items of the
     * function type from selectItemsByTypeLimit as a default. The user id must be numeric, or new
     * BigDecimal throws NumberFormatException.
     */
    public List<Map<String, Object>> findFunctionsByUserId() throws Exception {

        String userId = BaseContextHandler.getUserID();
        if (Objects.isNull(userId)) {
            throw new BusiException(HomePageEnum.FAILURE_GET_USER_INFO);
        }
        List<Map<String, Object>> items = functionMapper.findFunctionsByUserId(new BigDecimal(userId));

        if (Objects.isNull(items) || items.isEmpty()) {
            items = basicInfoMapper.selectItemsByTypeLimit(FUNCTION_TYPE);
        }

        return items;
    }

    /**
     * Same lookup without the default, so a user with nothing saved gets the mapper's empty
     * result.
     */
    public List<Map<String, Object>> queryPersonalFunctions() throws Exception {
        String userId = BaseContextHandler.getUserID();
        if (Objects.isNull(userId)) {
            throw new BusiException(HomePageEnum.FAILURE_GET_USER_INFO);
        }
        return functionMapper.findFunctionsByUserId(new BigDecimal(userId));
    }



    /**
     * 根据用户信息，获取人员信息
     */
    private JSONObject getUserInfo(){
        // The BusiExceptions thrown inside the try are also caught below, so every failure
        // surfaces as one BusiException wrapping its cause.
        try {
            JSONObject jsonObject = new JSONObject();
            JsonResult<JSONObject> result = partyMemApi.getMemInfo(jsonObject);
            if (Objects.isNull(result)) {
                throw new BusiException(HomePageEnum.FAILURE_GET_USER_INFO);
            }
            // A result counts as failed if the success flag is false or the error code equals
            // FAILURE.
            if (!result.isSuccess() || CodeConstants.FAILURE.equals(result.getErrorCode())) {
                throw new BusiException(HomePageEnum.FAILURE_GET_USER_INFO);
            }
            log.info(" 查询人员信息:成功");
            return result.getData();
        }catch (Exception e){
            log.error("查询人员信息:失败");
            throw new BusiException(e,HomePageEnum.FAILURE_GET_USER_INFO);
        }
    }


    /**
     * Replaces the user's functions with the ids in itemsStr, whose order sets each index. Any
     * exception rolls back the whole transaction, so a bad id leaves the saved list unchanged.
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateFunctionIndexByUserId(JSONObject jsonObject) throws Exception {

        //获取userId
       String userId=BaseContextHandler.getUserID();
        if (Objects.isNull(userId) || userId.length() <= 0) {
            throw new BusiException(new RuntimeException(), HomePageEnum.FAILURE_GET_USER_INFO);
        }

        //参数判断
        if (Objects.isNull(jsonObject) || jsonObject.isEmpty()) {
            throw new BusiException(new RuntimeException(), HomePageEnum.HOMEPAGE_ILLEGAL_ARGUMENT);
        }
        if (Objects.isNull(jsonObject.get("itemsStr"))) {
            throw new BusiException(new RuntimeException(), HomePageEnum.HOMEPAGE_ILLEGAL_ARGUMENT);
        }

        String itemsStr = jsonObject.get("itemsStr").toString();
        // Only an actual empty string clears all the user's functions. Any other value must be
        // numbers separated by commas; a non-numeric entry throws NumberFormatException and
        // everything rolls back.
        if ("".equals(jsonObject.get("itemsStr"))){
            functionMapper.deleteByUserId(new BigDecimal(userId));
            return;
        }
        //查找用户以拥有的功能列表
        List<Function> possessedFunctions = functionMapper.getPossessedFunctionsByUserId(new BigDecimal(userId));

        // An id's position is its new index: for "7,3,9", 7 gets 0, 3 gets 1 and 9 gets 2.
        // Matching uses BigDecimal.equals, where scale counts, so "3.0" does not match a saved 3.
        List<BigDecimal> newItems = Arrays.stream(itemsStr.split(",")).map(str -> new BigDecimal(str))
                .collect(Collectors.toList());

        //需要新增的数据
        List<Function> needInsert = getNeedInsert(possessedFunctions, newItems, userId);

        //需要更新的数据
        List<Function> needUpdate = getNeedUpdate(possessedFunctions, newItems);

        //需要删除的数据
        List<Function> needDelete = getNeedDelete(possessedFunctions, newItems);

        //进行数据库操作
        if (Objects.nonNull(needInsert) && !(needInsert.isEmpty())) {
            functionMapper.batchInsertFunctions(needInsert);
        }
        if (Objects.nonNull(needUpdate) && !needUpdate.isEmpty()) {
            functionMapper.batchUpdateFunctions(needUpdate);
        }
        if (Objects.nonNull(needDelete) && !needDelete.isEmpty()) {
            functionMapper.batchDeleteFunctions(needDelete);
        }
    }


    /**
     * Keeps saved rows whose id is still requested but whose stored index string differs from the
     * new position, then writes that position into them. For saved 3 at "0" and request "7,3", 3
     * is returned with "1". These are the caller's own Function objects, changed in place.
     */
    private List<Function> getNeedUpdate(List<Function> possessedFunctions, List<BigDecimal> newFunctions) {
        if (Objects.isNull(possessedFunctions) || possessedFunctions.isEmpty()) {

            return Collections.EMPTY_LIST;
        }
        //取出需要更新的
        possessedFunctions = possessedFunctions.parallelStream()
                .filter(item -> newFunctions.contains(item.getBasicinfoId()))
                .filter(item -> !(item.getFunctionIndex()
                        .equals(newFunctions.indexOf(item.getBasicinfoId()) + "")))
                .collect(Collectors.toList());

        /**
         * 更改排序值
         */
        possessedFunctions.parallelStream().forEach(item -> {
            item.setFunctionIndex(newFunctions.indexOf(item.getBasicinfoId()) + "");
        });
        return possessedFunctions;
    }

    /**
     * Returns saved rows whose id no longer appears in the request.
     */
    private List<Function> getNeedDelete(List<Function> possessedFunctions, List<BigDecimal> newFunctions) {
        if (Objects.isNull(possessedFunctions) || possessedFunctions.isEmpty()) {

            return Collections.EMPTY_LIST;
        }
        possessedFunctions = possessedFunctions.parallelStream()
                .filter(item -> !newFunctions.contains(item.getBasicinfoId()))
                .collect(Collectors.toList());

        return possessedFunctions;
    }

    /**
     * Builds a row for each requested id the user lacks, with a fresh IdWorker id, its position as
     * index and isDelete "0". If no basic info of the function type exists for an id, basicInfo is
     * null and a NullPointerException follows. Lookups run from parallel streams.
     */
    private List<Function> getNeedInsert(List<Function> possessedFunctions, List<BigDecimal> newFunctions,
                                         String userId) {
        IdWorker idWorker = IdWorker.getInstance();
        List<Function> newInsert = new ArrayList<>();
        //如果没有已拥有的功能，则只用添加新的
        if (Objects.isNull(possessedFunctions) || possessedFunctions.isEmpty()) {
            // With nothing saved, every requested id is new, and each row is built the same way as
            // in the general branch.
            newInsert = newFunctions.parallelStream().map(basicId -> {
                BasicInfo basicInfo = basicInfoMapper.getBasicInfoByBasicIdAndType(basicId, FUNCTION_TYPE);
                Function function = new Function();
                function.setId(idWorker.nextId());
                function.setFunctionName(basicInfo.getBasicName());
                function.setBasicinfoId(basicId);
                function.setFunctionIndex(newFunctions.indexOf(basicId) + "");
                function.setLogoUrl(basicInfo.getLogoUrl());
                function.setLinkUrl(basicInfo.getLinkUrl());
                function.setUserId(new BigDecimal(userId));
                function.setIsDelete("0");
                function.setCreateTime(new Date());
                return function;
            }).collect(Collectors.toList());
            return newInsert;
        }

        List<BigDecimal> possessedBasicIds = possessedFunctions.parallelStream()
                .map(item -> item.getBasicinfoId())
                .collect(Collectors.toList());
        newInsert = newFunctions.parallelStream()
                .filter(item -> !possessedBasicIds.contains(item))
                .map(item -> {
                    BasicInfo basicInfo = basicInfoMapper.getBasicInfoByBasicIdAndType(item, FUNCTION_TYPE);
                    Function functionNew = new Function();
                    functionNew.setFunctionName(basicInfo.getBasicName());
                    functionNew.setId(idWorker.nextId());
                    functionNew.setBasicinfoId(item);
                    functionNew.setFunctionIndex(String.valueOf(newFunctions.indexOf(item)));
                    functionNew.setLogoUrl(basicInfo.getLogoUrl());
                    functionNew.setLinkUrl(basicInfo.getLinkUrl());
                    functionNew.setUserId(new BigDecimal(userId));
                    functionNew.setIsDelete("0");
                    functionNew.setCreateTime(new Date());
                    return functionNew;
                }).collect(Collectors.toList());

        return newInsert;
    }

    /**
     * A missing type key and an empty type string both fail with PARAM_IS_NULL. A null jsonObject
     * throws NullPointerException.
     */
    public List<Map<String, Object>> getItems(JSONObject jsonObject) throws Exception {
        if (Objects.isNull(jsonObject.get("type"))) {
            throw new BusiException(new RuntimeException(), HomePageEnum.PARAM_IS_NULL);
        }
        String type = jsonObject.get("type").toString();
        if (StringUtils.isEmpty(type)) {
            throw new BusiException(HomePageEnum.PARAM_IS_NULL);
        }
        return basicInfoMapper.selectItemsByType(type);
    }
}
