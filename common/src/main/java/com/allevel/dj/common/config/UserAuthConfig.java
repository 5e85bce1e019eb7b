package com.allevel.dj.common.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Settings of the user token: the request header that carries it and the public key file that
 * verifies it.
 */
@Configuration
public class UserAuthConfig {

    @Value("${auth.user.token-header}")
    private String tokenHeader;

    @Value("${auth.user.pub-key.path}")
    private String pubKeyPath;

    public String getTokenHeader() {
        return tokenHeader;
    }

    public String getPubKeyPath() {
        return pubKeyPath;
    }
}
