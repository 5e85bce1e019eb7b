/*
 * Primary-key insert, read, update and delete for Module records, each keyed by a BigDecimal id.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.Module;

import java.math.BigDecimal;

public interface ModuleMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(Module record);

    int insertSelective(Module record);

    Module selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(Module record);

    int updateByPrimaryKey(Module record);
}
