package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * One bought goods line with its rebate codes, as listed by rebate/list and rebate/bindshop.
 * shop_id is 0 while no shop is bound. select is set on the client only, for a row whose codes are
 * all shown.
 */
public class RebateBean {
    private int order_id;
    private String order_detail_id;
    private String goods_title;
    private int shop_id;
    private String shop_name;
    private String rebate_days;
    private ArrayList<RebateCode> rebate_code;
    private boolean select;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_detail_id() {
        return order_detail_id;
    }

    public void setOrder_detail_id(String order_detail_id) {
        this.order_detail_id = order_detail_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getRebate_days() {
        return rebate_days;
    }

    public void setRebate_days(String rebate_days) {
        this.rebate_days = rebate_days;
    }

    public ArrayList<RebateCode> getRebate_code() {
        return rebate_code;
    }

    public void setRebate_code(ArrayList<RebateCode> rebate_code) {
        this.rebate_code = rebate_code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One rebate period. can_use is 0 while the code can't be used yet, can_use_at says from when;
     * is_current is 1 for the current period. amount is text such as "12.00".
     */
    public static class RebateCode {
        private String rebate_period;
        private String amount;
        private String code;
        private int can_use;
        private String can_use_at;
        private int is_current;

        public String getRebate_period() {
            return rebate_period;
        }

        public void setRebate_period(String rebate_period) {
            this.rebate_period = rebate_period;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCan_use() {
            return can_use;
        }

        public void setCan_use(int can_use) {
            this.can_use = can_use;
        }

        public String getCan_use_at() {
            return can_use_at;
        }

        public void setCan_use_at(String can_use_at) {
            this.can_use_at = can_use_at;
        }

        public int getIs_current() {
            return is_current;
        }

        public void setIs_current(int is_current) {
            this.is_current = is_current;
        }
    }
}
