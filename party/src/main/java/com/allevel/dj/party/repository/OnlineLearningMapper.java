/*
 * MyBatis mapper for online learning entries. It inserts entries, lists them by type or sub id,
 * and fetches one by its priColumn value or by id.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.OnlineLearning;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OnlineLearningMapper {
    int insert(OnlineLearning record);

    int insertSelective(OnlineLearning record);

	List<OnlineLearning> selectByType(OnlineLearning map);

	List<OnlineLearning> selectBySubId(OnlineLearning map);

    OnlineLearning selectBypriColumn(@Param("priColumn") String priColumn);

	OnlineLearning selectDetail(@Param("id")BigDecimal id);



}
