/*
 * MyBatis mapper behind DjSupportQuestioninfoService. The service creates with insertSelective,
 * updates with updateByPrimaryKeySelective and reads details with selectByPrimaryKey. It runs
 * selectQuestionByCondition for both the paged list and the Excel export.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.DjSupportQuestioninfo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DjSupportQuestioninfoMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(DjSupportQuestioninfo record);

    int insertSelective(DjSupportQuestioninfo record);

    DjSupportQuestioninfo selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(DjSupportQuestioninfo record);

    int updateByPrimaryKeyWithBLOBs(DjSupportQuestioninfo record);

    int updateByPrimaryKey(DjSupportQuestioninfo record);

    int deleteQuestionByBatch(@Param("ids")List<BigDecimal> ids);

    List<DjSupportQuestioninfo> selectQuestionByCondition(DjSupportQuestioninfo questioninfo);

    List<String> getHandlerName();

}
