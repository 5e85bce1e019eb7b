/*
 * Spring configuration bean holding settings for the push service's official accounts, read from
 * ruixin.* properties. The static methods reach those settings by looking this bean up through
 * SpringUtil, so they need the context to have created it. getAccountApi re-splits the three
 * comma-separated account settings into shared static arrays on each call. It then builds a
 * RuiXinAPI for the configured environment and picks the id, key and user at the index given by
 * the push type. It returns null when the environment is not recognised or any list lacks that
 * index.
 */
package com.allevel.dj.common.utils.ruixin;

import com.allevel.dj.common.enums.OfficialAccountsType;
import com.allevel.dj.common.enums.ReturnEnum;
import com.allevel.dj.common.exception.BusiException;
import com.allevel.dj.common.utils.SpringUtil;
import com.allevel.ruixin.sdk.RuiXinAPI;
import com.allevel.ruixin.sdk.envirenment.EnvType;
import com.allevel.ruixin.sdk.officalaccount.SimpleOfficialAccountAPI;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 瑞信公众号推送API获取工具类
 */
@Configuration
public class RuixinPushUtil {

    @Value("${ruixin.appid}")
    private String appid;

    @Value("${ruixin.appkey}")
    private String appkey;

    @Value("${ruixin.env}")
    private String ruixinEnv;

    /**
     * Each of these three holds a comma-separated list whose position matches a push type number.
     */
    @Value("${ruixin.officialAccountsId}")
    private String ruixinOfficialAccountsId;
    @Value("${ruixin.officialAccountsKey}")
    private String ruixinOfficialAccountsKey;
    @Value("${ruixin.officialAccountsUser}")
    private String ruixinOfficialAccountsUser;

    /**
     * 公众号配置，按推送类型的序号取值
     */
    private static String[] officialAccountsId = null;
    private static String[] officialAccountsKey = null;
    private static String[] officialAccountsUser = null;

    private static int num;

    private static void fetchData() {
        try {
            // Splitting "a,b" gives ["a","b"], so type 1 selects "b"; an unset property leaves the
            // array null.
            officialAccountsId = (getRuixinOfficialAccountsId() == null ? null : getRuixinOfficialAccountsId().split(","));
            officialAccountsKey = (getRuixinOfficialAccountsKey() == null ? null : getRuixinOfficialAccountsKey().split(","));
            officialAccountsUser = (getRuixinOfficialAccountsUser() == null ? null : getRuixinOfficialAccountsUser().split(","));
        } catch (Exception e) {
            // Any failure while reading or splitting surfaces as a BusiException with FAILURE.
            throw new BusiException(e, ReturnEnum.FAILURE);
        }
    }


    /**
     * 根据配置的环境创建API，环境未知时返回null
     *
     * @return RuiXinAPI
     */
    private static RuiXinAPI getRuixinAPI() {
        EnvType envType = null;
        // Matching is exact and case-sensitive, so a value like "dev" yields null.
        if (null != getRuixinEnv() && getRuixinEnv().equals("DEV")) {
            envType = EnvType.DEV;
        } else if (null != getRuixinEnv() && getRuixinEnv().equals("TRAINING")) {
            envType = EnvType.TRAINING;
        } else if (null != getRuixinEnv() && getRuixinEnv().equals("PROD")) {
            envType = EnvType.PROD;
        } else
            return null;

        return RuiXinAPI.CreateAPI(getAppId(), getAppKey(), envType);

    }

    /**
     * 获取指定推送类型的API
     */
    public static SimpleOfficialAccountAPI getAccountApi(OfficialAccountsType type) throws Exception {
        //每次调用都重新读取配置
        fetchData();
        RuiXinAPI api = getRuixinAPI();
        // All three lists must reach the type index; with ids "a,b" and type 2, length 2 is not
        // greater than 2, so null is returned.
        if (api != null && hasEntry(officialAccountsId, type.getType()) && hasEntry(officialAccountsKey, type.getType()) && hasEntry(officialAccountsUser, type.getType())) {
            return api.getSimpleOfficialAccountAPI(officialAccountsId[type.getType()], officialAccountsKey[type.getType()], officialAccountsUser[type.getType()]);
        }
        return null;
    }

    private static boolean hasEntry(String[] entries, int num) {
        if (entries != null && entries.length > num)
            return true;
        else
            return false;
    }

    private static String getAppId() {
        // Static code cannot see the injected instance fields, so each getter reads them from the
        // bean held by the context.
        return SpringUtil.getBean(RuixinPushUtil.class).appid;
    }

    private static String getAppKey() {
        return SpringUtil.getBean(RuixinPushUtil.class).appkey;
    }

    private static String getRuixinEnv() {
        return SpringUtil.getBean(RuixinPushUtil.class).ruixinEnv;
    }

    private static String getRuixinOfficialAccountsId() {
        return SpringUtil.getBean(RuixinPushUtil.class).ruixinOfficialAccountsId;
    }

    private static String getRuixinOfficialAccountsKey() {
        return SpringUtil.getBean(RuixinPushUtil.class).ruixinOfficialAccountsKey;
    }

    private static String getRuixinOfficialAccountsUser() {
        return SpringUtil.getBean(RuixinPushUtil.class).ruixinOfficialAccountsUser;
    }
}
