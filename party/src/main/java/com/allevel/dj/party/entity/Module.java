/*
 * Carries only a BigDecimal id, which is read and written through the overrides of BaseModel's
 * getId and setId.
 */
package com.allevel.dj.party.entity;

import com.allevel.dj.common.BaseModel;

import java.math.BigDecimal;

/**
 * A module of the platform.
 */
public class Module extends BaseModel<BigDecimal> {

    private BigDecimal id;

    @Override
    public BigDecimal getId() {
        return id;
    }

    @Override
    public void setId(BigDecimal id) {
        this.id = id;
    }
}
