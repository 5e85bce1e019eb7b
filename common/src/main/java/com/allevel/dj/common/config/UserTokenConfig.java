/*
 * Registers the UserTokenInterceptor bean with Spring MVC; injecting it instead of calling new
 * lets its own @Autowired UserAuthConfig be filled.
 */
package com.allevel.dj.common.config;

import com.allevel.dj.common.interceptor.UserTokenInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * Puts the user token check in front of every controller.
 */
@Configuration
public class UserTokenConfig extends WebMvcConfigurerAdapter {

    @Autowired
    private UserTokenInterceptor userTokenInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are given, so every mapped path is intercepted.
        registry.addInterceptor(userTokenInterceptor);
    }
}
