/*
 * Holds the data for confirming an order: activity IDs and type, the delivery address, the goods
 * lines, coupon data, postage and cart IDs. AddressOrderBean, GoodsInfoBean and CouponOrderBean
 * are the address, goods and coupon parts. Every type here implements Serializable, so the whole
 * bean serializes as one object graph. The nested types are inner rather than static, so each
 * instance keeps a reference to its enclosing object, and Java serialization writes that reference
 * along with it.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfirmOrderBean implements Serializable {
    /**
     * activit_bargain_id : 1
     * activit_group_id : 1
     * activity : bargain
     * activit_flash_id : 1
     */


    private int activit_bargain_id;
    /**
     * The activit_* IDs are ints here, while ActivityBean keeps its activity IDs as strings; an
     * unset ID reads 0.
     */
    private int activit_group_id;
    /**
     * Activity type as text; the sample value is bargain.
     */
    private String activity;
    private int activit_flash_id;
    /**
     * Order-level id. GoodsInfoBean declares its own id field, which shadows this one inside that
     * class.
     */
    private int id;
    private int bargain_open_id;

    /**
     * user_address_id : 9
     * receiver : 收货人
     * receiver_mobile : 手机号
     * address : 收货地址
     */

    private AddressOrderBean user_address;
    /**
     * goods_id : 1
     * goods_sku_id : 2
     * attr_value_ids : json["1","2"]
     * attr_values : 颜色:金色**存储:
     * 16G
     * attr_values_md5 :
     * sales : 0
     * price : 6888
     * score : 10
     * use_score : 5
     * stock : 3
     * thumb : 图片地址
     * title : 一加6智能手机
     * rebate_percent : 30
     * rebate_times : 1
     * rebate_days : 30
     */

    private ArrayList<GoodsInfoBean> goods;
    /**
     * coupon_total : 1
     * coupon_list : [{"user_coupon_id":"1","coupon_id":"1","coupon_title":"满300减20的优惠券","coupon_description":"1、订单金额满300元可用2、优惠券不可叠加使用,可和余额同时使用3、最好时间以优惠券过期时间为准","use_start_at":"1537343120","use_end_at":"1537343120","coupon_status":1,"coupon_price":"20","goods_cat_id":"1"}]
     */

    private CouponOrderBean coupon;

    /**
     * Stores the caller's list itself, so later edits to that list show through getGoods.
     */
    public void setGoods(ArrayList<GoodsInfoBean> goods) {
        this.goods = goods;
    }

    /**
     * Postage is an int while goods prices are strings, so a total that adds them needs an
     * explicit parse of each price.
     */
    public void setPostage(int postage) {
        this.postage = postage;
    }

    public void setGoods_cart_id(ArrayList<Integer> goods_cart_id) {
        this.goods_cart_id = goods_cart_id;
    }

    public void setCoupon(CouponOrderBean coupon) {
        this.coupon = coupon;
    }

    public void setUser_address(AddressOrderBean user_address) {
        this.user_address = user_address;
    }

    private int postage;

    /**
     * Boxed Integer list; unboxing a null element to int throws NullPointerException.
     */
    private ArrayList<Integer> goods_cart_id;

    public int getBargain_open_id() {
        return bargain_open_id;
    }

    public void setBargain_open_id(int bargain_open_id) {
        this.bargain_open_id = bargain_open_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivit_bargain_id() {
        return activit_bargain_id;
    }

    public void setActivit_bargain_id(int activit_bargain_id) {
        this.activit_bargain_id = activit_bargain_id;
    }

    public int getActivit_group_id() {
        return activit_group_id;
    }

    public void setActivit_group_id(int activit_group_id) {
        this.activit_group_id = activit_group_id;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getActivit_flash_id() {
        return activit_flash_id;
    }

    public void setActivit_flash_id(int activit_flash_id) {
        this.activit_flash_id = activit_flash_id;
    }

    public AddressOrderBean getUser_address() {
        return user_address;
    }


    public ArrayList<GoodsInfoBean> getGoods() {
        return goods;
    }

    public CouponOrderBean getCoupon() {
        return coupon;
    }

    public int getPostage() {
        return postage;
    }

    public ArrayList<Integer> getGoods_cart_id() {
        return goods_cart_id;
    }

    /**
     * One goods line of the order. Most numeric fields are ints, but price and quantity are
     * strings. A line total with the sample price 6888 and a quantity of "2" needs both parsed
     * first, giving 13776.
     */
    public class GoodsInfoBean implements Serializable {
        private int goods_id;
        private int goods_sku_id;
        /**
         * Per the sample, a JSON array in text form such as ["1","2"], not a parsed list.
         */
        private String attr_value_ids;
        /**
         * Per the sample, name:value pairs joined by ** and held as one string.
         */
        private String attr_values;
        private String attr_values_md5;
        private int sales;
        private String price;
        private int score;
        private int use_score;
        /**
         * Points used on this line. At 10 points to 1 yuan, 250 points come to 25 yuan.
         */
        private int user_use_score;//参与使用积分本次兑换点数10 点积分=1 元银币


        /**
         * Quantity is text: Integer.parseInt("2") gives 2, while null or blank text throws
         * NumberFormatException.
         */
        private String quantity;
        private int stock;
        private String thumb;
        private String title;
        private int rebate_percent;
        private int rebate_times;
        private int rebate_days;


        public int getUser_use_score() {
            return user_use_score;
        }

        public void setUser_use_score(int user_use_score) {
            this.user_use_score = user_use_score;
        }

        /**
         * Returns this line's own id declared below, not ConfirmOrderBean's. The inner field
         * shadows the outer one, so reaching the order's id from here would need
         * ConfirmOrderBean.this.id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * id : 1
         */

        private int id;

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setAttr_value_ids(String attr_value_ids) {
            this.attr_value_ids = attr_value_ids;
        }

        public void setAttr_values(String attr_values) {
            this.attr_values = attr_values;
        }

        public void setAttr_values_md5(String attr_values_md5) {
            this.attr_values_md5 = attr_values_md5;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUse_score(int use_score) {
            this.use_score = use_score;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRebate_percent(int rebate_percent) {
            this.rebate_percent = rebate_percent;
        }

        public void setRebate_times(int rebate_times) {
            this.rebate_times = rebate_times;
        }

        public void setRebate_days(int rebate_days) {
            this.rebate_days = rebate_days;
        }

        public void setGoods_sku_id(int goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getAttr_values() {
            return attr_values;
        }

        public String getQuantity() {
            return quantity;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public String getAttr_value_ids() {
            return attr_value_ids;
        }

        public String getAttr_values_md5() {
            return attr_values_md5;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getPrice() {
            return price;
        }

        public int getRebate_days() {
            return rebate_days;
        }

        public int getRebate_percent() {
            return rebate_percent;
        }

        public int getRebate_times() {
            return rebate_times;
        }

        public int getSales() {
            return sales;
        }

        public int getScore() {
            return score;
        }

        public int getStock() {
            return stock;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getUse_score() {
            return use_score;
        }
    }

    /**
     * Coupon part of the order: a count and a list of DiscoutBean.Coupon entries. Coupon is an
     * inner class of DiscoutBean, so serializing this list also writes each coupon's enclosing
     * DiscoutBean.
     */
    public class CouponOrderBean implements Serializable {
        /**
         * Set separately from coupon_list, so nothing here keeps this count equal to the list
         * size.
         */
        private int coupon_total;
        /**
         * user_coupon_id : 1
         * coupon_id : 1
         * coupon_title : 满300减20的优惠券
         * coupon_description : 1、订单金额满300元可用2、优惠券不可叠加使用,可和余额同时使用3、最好时间以优惠券过期时间为准
         * use_start_at : 1537343120
         * use_end_at : 1537343120
         * coupon_status : 1
         * coupon_price : 20
         * goods_cat_id : 1
         */
        private ArrayList<DiscoutBean.Coupon> coupon_list;

        public void setCoupon_total(int coupon_total) {
            this.coupon_total = coupon_total;
        }

        public void setCoupon_list(ArrayList<DiscoutBean.Coupon> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public ArrayList<DiscoutBean.Coupon> getCoupon_list() {
            return coupon_list;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

    }


    /**
     * Delivery address for the order: receiver, mobile and address text, plus a numeric
     * user_address_id that reads 0 until set.
     */
    public class AddressOrderBean implements Serializable {
        private String receiver;
        private String receiver_mobile;
        private String address;
        private int user_address_id;


        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setUser_address_id(int user_address_id) {
            this.user_address_id = user_address_id;
        }

        public int getUser_address_id() {
            return user_address_id;
        }

        public String getAddress() {
            return address;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }
    }
}
