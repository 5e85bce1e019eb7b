/*
 * MyBatis mapper for support problem entries. It offers primary-key CRUD, including a WithBLOBs
 * update variant, plus list, detail, add and update methods that each take a whole
 * DjSupportProbleminfo.
 */
package com.allevel.dj.party.repository;

import com.allevel.dj.party.entity.DjSupportProbleminfo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DjSupportProbleminfoMapper {
    int deleteByPrimaryKey(BigDecimal id);

    int insert(DjSupportProbleminfo record);

    int insertSelective(DjSupportProbleminfo record);

    DjSupportProbleminfo selectByPrimaryKey(BigDecimal id);

    int updateByPrimaryKeySelective(DjSupportProbleminfo record);

    int updateByPrimaryKeyWithBLOBs(DjSupportProbleminfo record);

    int updateByPrimaryKey(DjSupportProbleminfo record);

	/**
	 * The query argument is the entity itself, so the mapped SQL reads its filter values from that
	 * object's properties.
	 */
	List<DjSupportProbleminfo> selectList(DjSupportProbleminfo djSupportProbleminfo);

	DjSupportProbleminfo selectDetail(DjSupportProbleminfo djSupportProbleminfo);

	int addProblem(DjSupportProbleminfo djSupportProbleminfo);

	int updateProblem(DjSupportProbleminfo djSupportProbleminfo);
}
