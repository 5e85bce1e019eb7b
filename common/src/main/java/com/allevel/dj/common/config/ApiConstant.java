/*
 * Holds string constants that identify the other components of the system, so callers share one
 * spelling of each identifier instead of repeating the literal. The values are plain compile-time
 * constants with no lookup or checking behind them, so a wrong character in a value shows up only
 * where the identifier is later used.
 */
package com.allevel.dj.common.config;

/**
 * 各组件apiname
 */
public class ApiConstant {
    /**
     * 产品信息
     */
    public static final String PRODUCT_SERVICE_NAME = "DS-MICROSERVICE-SINOSOFT-PRODUCT-SERVICE";
    /**
     * 党员服务服务名
     */
    public static final String CNPC_DJ_BUSINESS_PARTY_MEMBER_NAME = "CNPC-DJ-BUSINESS-PARTY-MEMBER";

    /**
     * Like the constants around it, this value is the constant name written with hyphens in place
     * of underscores.
     */
    public static final String CNPC_DJ_BUSINESS_PARTY_ORGANIZATION_NAME = "CNPC-DJ-BUSINESS-PARTY-ORGANIZATION";

    public static final String CNPC_DJ_BUSINESS_PARTY_MORE_NAME = "CNPC-DJ-BUSINESS-PARTY-MORE";

    public static final String CNPC_DJ_BUSINESS_PARTY_NOTICE_NAME = "CNPC-DJ-BUSINESS-PARTY-NOTICE";
    /**
     * 党支部标准化建设台帐
     */
    public static final String CNPC_DJ_BUSINESS_BRANCH_LIFE = "CNPC-DJ-BUSINESS-BRANCH-LIFE";
    /**
     * 文档管理组件
     */
    public static final String CNPC_DJ_BUSINESS_FILE_MANAGER = "CNPC-DJ-BUSINESS-FILE-MANAGER";

    /**
     * This value is the file manager value without its last word; the two are separate identifiers
     * and must not be swapped.
     */
    public static final String CNPC_DJ_BUSINESS_FILE = "CNPC-DJ-BUSINESS-FILE";

    public static final String CNPC_DJ_BUSINESS_BASIC_CONFIG = "CNPC-DJ-BUSINESS-BASIC-CONFIG";

    public static final String CNPC_DJ_BUSINESS_PRIVILEGES_NAME ="CNPC-DJ-BUSINESS-PRIVILEGES";

    public static final String CNPC_DJ_BUSINESS_PARTY_DUES="CNPC-DJ-BUSINESS-PARTY-DUES";

    /**
     * Unlike most values here, this one and CNPC_DJ_GATE_USER_AUTH keep underscores rather than
     * hyphens, so the literal must be used exactly as written.
     */
    public static final String CNPC_DJ_COMPONENT_SOLR_NAME="CNPC_DJ_COMPONENT_SOLR";

    public static final String CNPC_DJ_BUSINESS_INDEPENDENT = "CNPC-DJ-BUSINESS-INDEPENDENT";

    public static final String CNPC_DJ_GATE_USER_AUTH = "CNPC_DJ_GATE_USER_AUTH";

    public static final String CNPC_DJ_BUSINESS_FUNDAMENTAL = "CNPC-DJ-BUSINESS-FUNDAMENTAL";

    public static final String CNPC_DJ_BUSINESS_TASK_SCHEDULING="CNPC-DJ-BUSINESS-TASK-SCHEDULING";

    public static final String CNPC_DJ_BUSINESS_TRANSFER="CNPC-DJ-BUSINESS-TRANSFER";

    public static final String CNPC_DJ_BUSINESS_INNER_MESSAGE = "CNPC-DJ-BUSINESS-INNER-MESSAGE";
    /**
     * 首页服务名
     */
    public static final String CNPC_DJ_BUSINESS_HOME_PAGE = "CNPC-DJ-BUSINESS-HOME-PAGE";
    /**
     * 在线考试
     */
    public static final String CNPC_DJ_BUSINESS_ONLINE_EXAMINATION = "CNPC-DJ-BUSINESS-ONLINE-EXAMINATION";
    /**
     * 一体化管理
     */
    public static final String CNPC_DJ_BUSINESS_INTEGRATION_MANAGER = "CNPC-DJ-BUSINESS-INTEGRATION-MANAGER";
    /**
     * 数据驾驶舱
     */
    public static final String CNPC_DJ_BUSINESS_STATISTICS = "CNPC-DJ-BUSINESS-STATISTICS";

}
