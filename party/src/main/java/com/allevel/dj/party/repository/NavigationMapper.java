/*
 * MyBatis mapper with primary-key insert, read, update and delete for Navigation records.
 * @Repository lets Spring register it as a bean.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.Navigation;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NavigationMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(Navigation record);

    int insertSelective(Navigation record);

    Navigation selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(Navigation record);

    int updateByPrimaryKey(Navigation record);
}
