/*
 * Generic CRUD contract keyed by BigDecimal ids, plus a paged search that takes an entity
 * instance.
 */
package com.allevel.dj.common.service;

import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;

public interface BaseService<T> {

    void insert(T t) throws Exception;

    void update(T t) throws Exception;

    void delete(BigDecimal id) throws Exception;

    T get(BigDecimal id) throws Exception;

    PageInfo<T> selectByPage(T t) throws Exception;
}
