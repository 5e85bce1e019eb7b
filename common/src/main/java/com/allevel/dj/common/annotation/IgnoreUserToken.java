package com.allevel.dj.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 忽略 UserToken 认证
 * 不进行 token 及用户身份验证检查
 * 作用于 controller 上，忽略控制器及子方法
 * 作用于 controller 方法上，忽略此方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface IgnoreUserToken {
}
