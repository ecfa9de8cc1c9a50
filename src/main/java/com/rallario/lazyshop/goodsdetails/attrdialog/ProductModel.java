package com.rallario.lazyshop.goodsdetails.attrdialog;

import com.rallario.lazyshop.bean.SkuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods' attributes and SKUs as the SKU popup uses them. The ...Md5 maps are keyed by a SKU's
 * attr_values_md5; productSkus and productStocks by the value names joined with commas in
 * attribute order, e.g. "Red,XL".
 */
public class ProductModel {

    private List<AttributesEntity> attributes = new ArrayList<>();
    private Map<String, SkuBean> productSkus = new HashMap<>();
    private Map<String, SkuBean> productSkusMd5 = new HashMap<>();
    private Map<String, BaseSkuModel> productStocks = new HashMap<>();
    private Map<String, BaseSkuModel> productStocksMd5 = new HashMap<>();

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public Map<String, SkuBean> getProductSkus() {
        return productSkus;
    }

    public Map<String, SkuBean> getProductSkusMd5() {
        return productSkusMd5;
    }

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public Map<String, BaseSkuModel> getProductStocksMd5() {
        return productStocksMd5;
    }

    /**
     * One attribute (e.g. colour) and its values, in server order.
     */
    public static class AttributesEntity {

        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One value of an attribute. status is 0 selectable, 1 selected, 2 unavailable.
         */
        public static class AttributeMembersEntity {

            /** Id of the attribute this value belongs to. */
            private Integer attributeGroupId;
            private int attributeMemberId;
            private String name;
            private int status;

            public AttributeMembersEntity(Integer attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
