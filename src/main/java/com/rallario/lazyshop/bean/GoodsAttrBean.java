/*
 * Holds one goods attribute with its list of possible values; each value is a GoodsAttrValueBean
 * with an ID and text. Only getters are declared, so every field stays null or 0 unless it is
 * filled outside these methods.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

public class GoodsAttrBean {

    /**
     * goods_attr_id : 1
     * goods_attr_name : 颜色
     * values : [{"goods_attr_value_id":"1","goods_attr_value":"金色"}]
     */

    private String goods_attr_id;
    private String goods_attr_name;
    private ArrayList<GoodsAttrValueBean> values;

    public String getGoods_attr_id() {
        return goods_attr_id;
    }


    public String getGoods_attr_name() {
        return goods_attr_name;
    }


    public ArrayList<GoodsAttrValueBean> getValues() {
        return values;
    }


    /**
     * Inner class, so each value object is tied to an enclosing GoodsAttrBean, and creating one
     * needs an outer instance.
     */
    public class GoodsAttrValueBean {
        /**
         * goods_attr_value_id : 1
         * goods_attr_value : 金色
         */

        private int goods_attr_value_id;
        private String goods_attr_value;


        public int getGoods_attr_value_id() {
            return goods_attr_value_id;
        }


        public String getGoods_attr_value() {
            return goods_attr_value;
        }

    }
}
