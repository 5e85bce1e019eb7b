/*
 * MyBatis mapper for search log records. It offers primary-key CRUD, addSearchLog for writing one
 * entry, and getUserSearch, which filters by the properties of the record passed in.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.DjSupportSearchinfo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DjSupportSearchinfoMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(DjSupportSearchinfo record);

    int insertSelective(DjSupportSearchinfo record);

    DjSupportSearchinfo selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(DjSupportSearchinfo record);

    int updateByPrimaryKey(DjSupportSearchinfo record);

    int addSearchLog(DjSupportSearchinfo record);

    List<DjSupportSearchinfo> getUserSearch(DjSupportSearchinfo record);
}
