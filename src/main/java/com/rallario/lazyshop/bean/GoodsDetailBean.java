package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * Detail tab of a goods item, the answer of goods/detail (goods/one answers GoodsDetailsBean):
 * the spec parameters, the packing list, the after-sale service and the illustration.
 */
public class GoodsDetailBean {
    private ArrayList<Paramter> parameter;
    private String packing_list;
    private String after_service;
    private String illustration;

    public ArrayList<Paramter> getParameter() {
        return parameter;
    }

    public void setParameter(ArrayList<Paramter> parameter) {
        this.parameter = parameter;
    }

    public String getPacking_list() {
        return packing_list;
    }

    public void setPacking_list(String packing_list) {
        this.packing_list = packing_list;
    }

    public String getAfter_service() {
        return after_service;
    }

    public void setAfter_service(String after_service) {
        this.after_service = after_service;
    }

    public String getIllustration() {
        return illustration;
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    /**
     * One spec parameter of the goods, shown as a row of the parameter list: its name and its value.
     */
    public static class Paramter {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
