/*
 * Two account kinds, each carrying a fixed integer type code.
 */
package com.allevel.dj.common.enums;

/**
 * Classname: OfficialAccountsType
 * Description: 微信公众号类型
 **/
public enum OfficialAccountsType {

    TZGG(0),//通知公告微信公众号
    TSDB(1);//投诉待办微信公众号

    /**
     * The constructor always overwrites this initial zero.
     */
    private int type=0;

    OfficialAccountsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
