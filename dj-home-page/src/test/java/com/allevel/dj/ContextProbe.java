/*
 * Two POST endpoints that echo back the user values BaseContextHandler holds for the current
 * request; one of them is marked @IgnoreUserToken.
 */
package com.allevel.dj;

import com.allevel.dj.common.annotation.IgnoreUserToken;
import com.allevel.dj.common.context.BaseContextHandler;

import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Test endpoints answering the user that the request's context holds.
 */
@RestController
public class ContextProbe {
    @PostMapping("test/probe")
    public List<String> probe() {
        // Answers id, name and sap in that order, so a caller can compare all three with the token
        // it sent.
        return Arrays.asList(BaseContextHandler.getUserID(), BaseContextHandler.getName(), BaseContextHandler.getSap());
    }

    @IgnoreUserToken
    @PostMapping("test/open")
    public String open() {
        // String.valueOf turns a null user id into the text "null" instead of failing.
        return String.valueOf(BaseContextHandler.getUserID());
    }
}
