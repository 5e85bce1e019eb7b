/*
 * MyBatis mapper that looks up rule entries by title from a raw parameter map.
 */
package com.allevel.dj.party.repository;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface GPartyRuleMapper {
    List<Map<String, Object>> selectByTitle(Map params);

}
