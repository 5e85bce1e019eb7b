/*
 * Abstract serializable base for models whose identifier type each subclass chooses.
 */
package com.allevel.dj.common;

import java.io.Serializable;

/**
 * @Title: BaseModel
 * @Description: 抽象模型对象
 */
public abstract class BaseModel<ID> implements Serializable {

    public abstract void setId(ID id);

    public abstract ID getId();

}
