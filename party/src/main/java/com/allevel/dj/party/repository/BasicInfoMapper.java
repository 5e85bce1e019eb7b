/*
 * MyBatis mapper for BasicInfo rows. It offers primary-key CRUD on BigDecimal ids, two item
 * lookups by type that return column maps, and one lookup by basic id plus type.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.BasicInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface BasicInfoMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(BasicInfo basicInfo);

    int insertSelective(BasicInfo basicInfo);

    BasicInfo selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(BasicInfo basicInfo);

    int updateByPrimaryKey(BasicInfo basicInfo);

    List<Map<String,Object>> selectItemsByType(String type);

    List<Map<String,Object>> selectItemsByTypeLimit(String type);

    BasicInfo getBasicInfoByBasicIdAndType(@Param("basicId") BigDecimal basicId, @Param("basicType") String basicType);


}
