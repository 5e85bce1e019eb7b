/*
 * Runs before each controller call. Handlers that are not controller methods, and handlers with
 * @IgnoreUserToken on the method or its class, pass unchecked. For all others, the token in the
 * configured header is parsed by JWTHelper, and its id, name, sap and raw token are stored in
 * BaseContextHandler for the thread. Each failure is thrown as a BusiException with a token
 * ReturnEnum.
 */
package com.allevel.dj.common.interceptor;

import com.allevel.dj.common.annotation.IgnoreUserToken;
import com.allevel.dj.common.config.UserAuthConfig;
import com.allevel.dj.common.context.BaseContextHandler;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.jwt.IJWTInfo;
import com.allevel.dj.common.utils.jwt.JWTHelper;

import io.jsonwebtoken.ExpiredJwtException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Verifies the user token of every request to a controller not marked @IgnoreUserToken, and
 * holds its user in BaseContextHandler until the request ends.
 */
@Component
public class UserTokenInterceptor extends HandlerInterceptorAdapter {

    @Autowired
    private UserAuthConfig userAuthConfig;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Handlers other than HandlerMethod, such as resource handlers, are let through without a
        // token.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        HandlerMethod method = (HandlerMethod) handler;
        if (method.hasMethodAnnotation(IgnoreUserToken.class)
                || method.getBeanType().isAnnotationPresent(IgnoreUserToken.class)) {
            return true;
        }
        String token = request.getHeader(userAuthConfig.getTokenHeader());
        if (StringUtils.isEmpty(token)) {
            throw new BusiException(ReturnEnum.USER_TOKEN_EMPTY);
        }
        IJWTInfo info;
        // ExpiredJwtException is caught before the general case so an expired token answers
        // USER_TOKEN_EXPIRED; any other parse or verification failure becomes
        // USER_TOKEN_SIGNATURE_ERROR.
        try {
            info = JWTHelper.getInfoFromToken(token);
        } catch (ExpiredJwtException e) {
            throw new BusiException(e, ReturnEnum.USER_TOKEN_EXPIRED);
        } catch (Exception e) {
            throw new BusiException(e, ReturnEnum.USER_TOKEN_SIGNATURE_ERROR);
        }
        // Nothing is stored until all checks pass, so a rejected request leaves the context
        // untouched.
        BaseContextHandler.setUserID(info.getId());
        BaseContextHandler.setName(info.getName());
        BaseContextHandler.setSap(info.getSap());
        BaseContextHandler.setToken(token);
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Request threads are reused, so without this removal the next request on the thread would
        // see this user.
        BaseContextHandler.remove();
    }
}
