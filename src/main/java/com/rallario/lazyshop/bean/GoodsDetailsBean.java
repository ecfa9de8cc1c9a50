/*
 * Carries the full detail of one product: price, stock and sales counters, media links, rebate
 * settings, activity markers, and nested lists of tags, comments and image URLs. The inner classes
 * ActivityChild, GoodsTagBean and GoodsCommentBean model the nested parts; because they are
 * non-static inner classes, each instance is tied to an enclosing GoodsDetailsBean. Accessors read
 * and write fields directly with no validation, and the list getters return the stored list object
 * itself, so a caller's changes to that list show through this bean. Most numeric fields are ints,
 * while price stays a String.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * 商品详情
 */

public class GoodsDetailsBean {

    private int goods_id;
    private String goods_title;
    private String thumb;
    private String audio;
    private String video;
    /**
     * Kept as a String, unlike the int counters around it, so callers must parse it before any
     * arithmetic.
     */
    private String price;//商品价格
    private int type;
    private int score;
    /**
     * Holds a point count rather than a percentage; no conversion happens in this class, and
     * getUse_score returns it as stored.
     */
    private int use_score;//积分抵现（多少积分抵扣百分之百）
    private int postage;//邮费
    private int stock;  //库存
    private int goods_cat_id;
    private int supplier_id;
    private int sales;  //销量
    private int views;
    private int comments;   //评论数
    /**
     * Stored as an int, not a boolean, so any value set is kept; this class gives no meaning to
     * particular values.
     */
    private int is_coupon;
    /**
     * Raw tag ids in one string, while the tag objects live in goods_tag; nothing here keeps the
     * two in step.
     */
    private String goods_tag_ids; //标签ids（文章标签）
    private int status;
    private int brand_id;
    private int is_home;
    private int is_recommend;
    private int sort;
    private String created_at; //加入时间
    /**
     * Null until setGoods_image is called, and the getter hands back this same list object.
     */
    private ArrayList<String> goods_image;  //详情图片
    private String content; //文字详情（图文详情）
    /**
     * Elements are inner-class instances, so creating one needs an enclosing bean, as in outer.new
     * GoodsTagBean().
     */
    private ArrayList<GoodsTagBean> goods_tag;
    private ArrayList<GoodsCommentBean> goods_comment;
    /**
     * Stored apart from rebate_times and rebate_days; this class never combines the three into a
     * schedule.
     */
    private int rebate_percent; //消费返现百分比
    private int rebate_times;   //返现次数
    private int rebate_days;    //返现间隔
    /**
     * Plain ints whose unit this class does not fix.
     */
    private int audio_time; //语音时长
    private int video_time; //视频时长

    private String image_url;   //缩略图

    /**
     * The three activity ids and the activity object are set independently, and nothing here
     * checks that they agree.
     */
    private int activity_bargain_id;    //砍价活动标识（*）
    private int activity_flash_id;      //秒杀活动标识（*）
    private int activity_group_id;      //组团活动标识（*）
    private String attr_values;         //商品规格属性（*）
    /**
     * Null until setActivity is called, so callers must check it before reading any of its fields.
     */
    private ActivityChild activity;     //活动信息

    /*
     * Activity
     */
    public class ActivityChild {
        /**
         * activity_type is free text and sell_end_at is a time kept as a string, so neither is
         * checked or parsed here.
         */
        private String activity_type;
        private int activity_id;
        private String sell_end_at;
        private int missing_num;

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setSell_end_at(String sell_end_at) {
            this.sell_end_at = sell_end_at;
        }

        public void setMissing_num(int missing_num) {
            this.missing_num = missing_num;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public String getSell_end_at() {
            return sell_end_at;
        }

        public int getMissing_num() {
            return missing_num;
        }
    }

    /*
     * gettet和setter
     */
    public int getGoods_id() {
        return goods_id;
    }

    public ArrayList<GoodsCommentBean> getGoods_comment() {
        return goods_comment;
    }

    public String getAudio() {
        return audio;
    }

    public ArrayList<GoodsTagBean> getGoods_tag() {
        return goods_tag;
    }

    public int getComments() {
        return comments;
    }

    public int getGoods_cat_id() {
        return goods_cat_id;
    }

    public int getPostage() {
        return postage;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUse_score(int use_score) {
        this.use_score = use_score;
    }

    public int getRebate_percent() {
        return rebate_percent;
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

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setGoods_cat_id(int goods_cat_id) {
        this.goods_cat_id = goods_cat_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public void setGoods_tag(ArrayList<GoodsTagBean> goods_tag) {
        this.goods_tag = goods_tag;
    }

    public void setGoods_comment(ArrayList<GoodsCommentBean> goods_comment) {
        this.goods_comment = goods_comment;
    }

    public void setNickname(String nickname) {
        // Writes a field declared near the end of the class; in Java, field order does not affect
        // this.
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGoods_image(ArrayList<String> goods_image) {
        this.goods_image = goods_image;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setActivity_bargain_id(int activity_bargain_id) {
        this.activity_bargain_id = activity_bargain_id;
    }

    public void setActivity_flash_id(int activity_flash_id) {
        this.activity_flash_id = activity_flash_id;
    }

    public void setActivity_group_id(int activity_group_id) {
        this.activity_group_id = activity_group_id;
    }

    public void setActivity(ActivityChild activity) {
        this.activity = activity;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }

    public int getRebate_days() {
        return rebate_days;
    }

    public int getRebate_times() {
        return rebate_times;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReturn_percent() {
        // Returns rebate_percent, so this method and getRebate_percent read the same field.
        return rebate_percent;
    }

    public int getSales() {
        return sales;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getScore() {
        return score;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStock() {
        return stock;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGoods_Title() {
        // Differs from getGoods_title only in letter case and returns the same goods_title field.
        return goods_title;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getGoods_image() {
        return goods_image;
    }

    public int getUse_score() {
        return use_score;
    }

    public String getVideo() {
        return video;
    }

    public ActivityChild getActivity() {
        return activity;
    }

    public int getActivity_bargain_id() {
        return activity_bargain_id;
    }

    public int getActivity_flash_id() {
        return activity_flash_id;
    }

    public int getActivity_group_id() {
        return activity_group_id;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getViews() {
        return views;
    }
    /**
     * Declared after the methods that use it, which Java allows; these are separate from the
     * nickname and avatar held in each GoodsCommentBean.
     */
    private String nickname;
    private String avatar;

    public String getAttr_values() {
        return attr_values;
    }

    /*
    * GoodsTag Bean
    */
    public class GoodsTagBean {
        private int goods_tag_id;
        private String goods_tag_title;
        private String goods_tag_content;

        public void setGoods_tag_id(int goods_tag_id) {
            this.goods_tag_id = goods_tag_id;
        }

        public void setGoods_tag_title(String goods_tag_title) {
            this.goods_tag_title = goods_tag_title;
        }

        public void setGoods_tag_content(String goods_tag_content) {
            this.goods_tag_content = goods_tag_content;
        }

        public int getGoods_tag_id() {
            return goods_tag_id;
        }

        public String getGoods_tag_title() {
            return goods_tag_title;
        }

        public String getGoods_tag_content() {
            return goods_tag_content;
        }

        @Override
        public String toString() {
            // Builds text such as GoodsTagBean{ goods_tag_id : 7, goods_tag_title:Hot,
            // goods_tag_content:null}; a null title or content prints as the word null, and the
            // spacing around the colon differs between the first entry and the rest.
            return "GoodsTagBean{" +
                    " goods_tag_id : " + goods_tag_id +
                    ", goods_tag_title:" + goods_tag_title +
                    ", goods_tag_content:" + goods_tag_content +
                    '}';
        }
    }

    /*
    * GoodsComment Bean
    */
    public class GoodsCommentBean {
        /**
         * Per-comment author data, kept apart from the outer bean's own nickname and avatar.
         */
        private String nickname;
        private String avatar;
        private String content;
        private String created_at;
        /**
         * Image URLs attached to one comment; null unless setImage is called, and getImage returns
         * this same list.
         */
        private ArrayList<String> image;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setImage(ArrayList<String> image) {
            this.image = image;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public ArrayList<String> getImage() {
            return image;
        }
    }

    public int getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(int audio_time) {
        this.audio_time = audio_time;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public int getIs_home() {
        // Returned as stored; the class defines no constants for the values of this flag.
        return is_home;
    }

    public void setIs_home(int is_home) {
        this.is_home = is_home;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getStatus() {
        // An int code passed through unchanged; no status values are defined or checked here.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoods_tag_ids() {
        // Returns the raw string; splitting it into separate ids is left to the caller.
        return goods_tag_ids;
    }

    public void setGoods_tag_ids(String goods_tag_ids) {
        this.goods_tag_ids = goods_tag_ids;
    }
}
