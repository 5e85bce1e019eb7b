/*
 * Adds a token to each outgoing Feign call, under the header name configured in UserAuthConfig,
 * with the value held by BaseContextHandler.
 */
package com.allevel.dj.common.interceptor;

import com.allevel.dj.common.config.UserAuthConfig;
import com.allevel.dj.common.context.BaseContextHandler;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServiceFeignInterceptor  implements RequestInterceptor {
    private static final Logger log = LoggerFactory.getLogger(ServiceFeignInterceptor.class);
    private Logger logger = LoggerFactory.getLogger(ServiceFeignInterceptor.class);

    @Autowired
    private UserAuthConfig userAuthConfig;

    @Override
    public void apply(RequestTemplate requestTemplate) {
        // Runs for each Feign request before it is sent, so the header value is read from
        // BaseContextHandler at call time, not at startup.
        requestTemplate.header(userAuthConfig.getTokenHeader(), BaseContextHandler.getToken());
    }
}
