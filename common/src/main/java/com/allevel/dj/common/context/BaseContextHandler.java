package com.allevel.dj.common.context;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The user of the current request, held per thread: filled from the user token when a request
 * starts and cleared when it ends.
 */
public class BaseContextHandler {

    private static final String USER_ID = "userId";
    private static final String NAME = "name";
    private static final String SAP = "sap";
    private static final String TOKEN = "token";

    private static final ThreadLocal<Map<String, String>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    public static String getUserID() {
        return CONTEXT.get().get(USER_ID);
    }

    /**
     * The user id as a number, or null when no user is set.
     */
    public static BigDecimal getDecimalUserID() {
        String userId = getUserID();
        return userId == null ? null : new BigDecimal(userId);
    }

    public static void setUserID(String userId) {
        CONTEXT.get().put(USER_ID, userId);
    }

    public static String getName() {
        return CONTEXT.get().get(NAME);
    }

    public static void setName(String name) {
        CONTEXT.get().put(NAME, name);
    }

    public static String getSap() {
        return CONTEXT.get().get(SAP);
    }

    public static void setSap(String sap) {
        CONTEXT.get().put(SAP, sap);
    }

    public static String getToken() {
        return CONTEXT.get().get(TOKEN);
    }

    public static void setToken(String token) {
        CONTEXT.get().put(TOKEN, token);
    }

    public static void remove() {
        CONTEXT.remove();
    }
}
