/*
 * MyBatis mapper for Function rows. Besides primary-key CRUD, it lists the functions linked to a
 * user id, with a capped Limit variant, and returns a user's possessed functions. It also applies
 * list-based batch insert, update and delete, and removes every row for a user id.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.Function;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FunctionMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(Function record);

    int insertSelective(Function record);

    Function selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(Function record);

    int updateByPrimaryKey(Function record);

    List<Map<String, Object>> findFunctionsByUserId(BigDecimal userId);

    List<Map<String, Object>> findFunctionsByUserIdLimit(BigDecimal userId);

    List<Function> getPossessedFunctionsByUserId(BigDecimal id);

    int batchInsertFunctions(List<Function> functions);

    int batchUpdateFunctions(List<Function> newFunctions);

    int batchDeleteFunctions(List<Function> removeFunctions);

    int deleteByUserId(BigDecimal id);
}
