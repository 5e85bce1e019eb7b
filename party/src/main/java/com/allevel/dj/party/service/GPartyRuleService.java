package com.allevel.dj.party.service;

import com.alibaba.fastjson.JSONObject;
import com.allevel.dj.party.repository.GPartyRuleMapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 党规查询
 */
@Service
public class GPartyRuleService {

    @Autowired
    private GPartyRuleMapper gPartyRuleMapper;

    /**
     * Pages the party rules whose title contains the request's "title" (all rules without one), at
     * the request's pageNo and pageSize.
     */
    public PageInfo<Map<String, Object>> selectByTitle(JSONObject jsonObject) {
        PageHelper.startPage(jsonObject.getIntValue("pageNo"), jsonObject.getIntValue("pageSize"));
        List<Map<String, Object>> rules = gPartyRuleMapper.selectByTitle(jsonObject);
        return new PageInfo<>(rules);
    }
}
