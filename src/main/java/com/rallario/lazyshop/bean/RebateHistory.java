/*
 * Holds one history entry as five String fields with getters and setters and no logic. Every
 * value, including user_money and use_at, is kept as text that starts null, so callers parse it
 * and must deal with null.
 */
package com.rallario.lazyshop.bean;

public class RebateHistory {

    private String rebate_period;
    private String code;
    private String use_at;
    private String user_money;
    private String use_type;

    public String getRebate_period() {
        return rebate_period;
    }

    public void setRebate_period(String rebate_period) {
        this.rebate_period = rebate_period;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUse_at() {
        return use_at;
    }

    public void setUse_at(String use_at) {
        this.use_at = use_at;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }
}
