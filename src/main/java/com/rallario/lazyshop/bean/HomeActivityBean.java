/*
 * Holds the data for a home screen in one mutable object: lists of banners, flash, bargain and
 * group items, two kinds of category entries, footer banners, a brand recommendation block,
 * selected goods, integral categories and an integral list, plus three slogan strings. Each value
 * goes in through a setter and comes out through a getter with no copying or checking. A list a
 * caller passes in is therefore the same list that later callers read back. The static nested
 * classes are the element types of those fields. Banner leads to a Link and then to an Option, the
 * deepest chain here, while BrandRecommend holds a list of Brand. No call order is required, and
 * any field that has not been set reads as null or zero.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * Declares no constructor, so the implicit no-argument one leaves every field null until a setter
 * or field-writing code fills it.
 */
public class HomeActivityBean {


    /**
     * Shares the Banner element type with foot_banner, but the two are separate fields, so setting
     * one leaves the other untouched.
     */
    private ArrayList<Banner> banner;
    private ArrayList<Flash> flash;
    private ArrayList<Bargain> bargain;
    private ArrayList<Group> group;
    private ArrayList<Leisure> leisure;
    /**
     * Reachable through two accessor pairs, getNacatBeen/setNacatBeen and getNavcat/setNavcat. A
     * write through either pair replaces the list that both getters return.
     */
    private ArrayList<Navcat> navcat;
    /**
     * The field keeps its underscore while its accessors are named getFootBanner/setFootBanner, so
     * any code that looks fields up by name must use foot_banner.
     */
    private ArrayList<Banner> foot_banner;
    /**
     * A single object rather than a list, so the home data carries at most one brand
     * recommendation block.
     */
    private BrandRecommend brandRecommend;
    private ArrayList<SelectedGoods> selected;

    /**
     * Elements are IntegralCat entries, each carrying a category id, a title and a thumbnail.
     */
    private ArrayList<IntegralCat> integralCat;
    /**
     * A single object despite the list-like name. It carries one url and one thumbnail and no
     * collection.
     */
    private IntegralList integralList;

    /**
     * Three separate String fields declared on one line. None of them appears in toString, so they
     * are absent from any text built by it.
     */
    private String flash_slogan, bargain_slogan, group_slogan;

    /**
     * Joins the fields through ArrayList's own toString, which calls toString on each element.
     * Banner, Flash, Bargain and Group override it, while Navcat, Leisure, SelectedGoods,
     * IntegralCat, BrandRecommend and IntegralList print as class name and hash code. A null field
     * prints as the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "HomeAcitivtyBean{" +
                "banner=" + banner +
                ", footBanner=" + foot_banner +
                ", flash=" + flash +
                ", bargain=" + bargain +
                ", group=" + group +
                ", navcat=" + navcat +
                ", brandRecommend=" + brandRecommend +
                ", selected=" + selected +
                ", integralCat=" + integralCat +
                ", integralList=" + integralList +
                ", leisure=" + leisure +
                '}';
    }

    /**
     * Alias of getNavcat that returns the same navcat reference, not a copy.
     */
    public ArrayList<Navcat> getNacatBeen() {
        return navcat;
    }
    /**
     * Writes the same navcat field as setNavcat, so whichever of the two runs last decides the
     * stored list.
     */
    public void setNacatBeen(ArrayList<Navcat> navcat) {
        this.navcat = navcat;
    }


    /**
     * Returns the stored list itself, so adding to or removing from it changes what this bean
     * holds and what every other holder of that list sees.
     */
    public ArrayList<Banner> getBanner() {
        return banner;
    }

    /**
     * Stores the passed reference without copying. A later change to the caller's list shows here,
     * and passing null clears the field.
     */
    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public ArrayList<Flash> getFlash() {
        return flash;
    }

    public void setFlash(ArrayList<Flash> flash) {
        this.flash = flash;
    }

    public ArrayList<Bargain> getBargain() {
        return bargain;
    }

    public void setBargain(ArrayList<Bargain> bargain) {
        this.bargain = bargain;
    }

    public ArrayList<Group> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<Group> group) {
        this.group = group;
    }

    public ArrayList<Leisure> getLeisure() {
        return leisure;
    }

    public void setLeisure(ArrayList<Leisure> leisure) {
        this.leisure = leisure;
    }

    /**
     * Reads foot_banner, so the footer list stays independent of getBanner's list even though both
     * hold Banner elements.
     */
    public ArrayList<Banner> getFootBanner() {
        return foot_banner;
    }

    public void setFootBanner(ArrayList<Banner> footBanner) {
        this.foot_banner = footBanner;
    }

    /**
     * Returns the same reference as getNacatBeen. Either getter sees changes made through the
     * other accessor pair.
     */
    public ArrayList<Navcat> getNavcat() {
        return navcat;
    }

    public void setNavcat(ArrayList<Navcat> navcat) {
        this.navcat = navcat;
    }

    /**
     * Returns null until set, so a caller that reads getBrand on the result needs a null check
     * first, or it throws NullPointerException.
     */
    public BrandRecommend getBrandRecommend() {
        return brandRecommend;
    }

    public void setBrandRecommend(BrandRecommend brandRecommend) {
        this.brandRecommend = brandRecommend;
    }

    public ArrayList<SelectedGoods> getSelected() {
        return selected;
    }

    public void setSelected(ArrayList<SelectedGoods> selected) {
        this.selected = selected;
    }


    public ArrayList<IntegralCat> getIntegralCat() {
        return integralCat;
    }

    public void setIntegralCat(ArrayList<IntegralCat> integralCat) {
        this.integralCat = integralCat;
    }

    /**
     * Null until set. Reading getUrl on an unset value throws NullPointerException.
     */
    public IntegralList getIntegralList() {
        return integralList;
    }

    public void setIntegralList(IntegralList integralList) {
        this.integralList = integralList;
    }

    /**
     * Returns null when the slogan was never set. An empty string only appears if one was stored.
     */
    public String getFlash_slogan() {
        return flash_slogan;
    }

    public void setFlash_slogan(String flash_slogan) {
        this.flash_slogan = flash_slogan;
    }

    public String getBargain_slogan() {
        return bargain_slogan;
    }

    public void setBargain_slogan(String bargain_slogan) {
        this.bargain_slogan = bargain_slogan;
    }

    public String getGroup_slogan() {
        return group_slogan;
    }

    public void setGroup_slogan(String group_slogan) {
        this.group_slogan = group_slogan;
    }

    /**
     * Describes a link target as a mode string, a page string and an Option. It declares no
     * toString, so printing it, as Banner.toString does, shows only the class name and hash code.
     */
    public static class Link{
        private   String mode;
        private    String page;
        /**
         * May be null. getOptions returns it as stored, so a caller must check it before reading
         * any Option field.
         */
        private Option options;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public Option getOptions() {
            return options;
        }

        public void setOptions(Option options) {
            this.options = options;
        }
    }

    /**
     * Mixes int and String values. The int fields goods_sku_id, hd and id read 0 when never set,
     * which cannot be told apart from an explicit 0.
     */
    public static class Option{
        /**
         * Typed int here, while Flash, Bargain and Group keep goods_sku_id as a String. Moving a
         * value between them needs a conversion, and Integer.parseInt throws NumberFormatException
         * on non-numeric text such as "".
         */
        private int goods_sku_id;
        private String attr_values;
        /**
         * Stored exactly as given. Nothing here computes it or compares it with attr_values, so
         * the two can disagree.
         */
        private String attr_values_md5;
        private String wz;

        private int hd;
        private int id;

        public String getWz() {
            return wz;
        }

        public void setWz(String wz) {
            this.wz = wz;
        }

        public int getHd() {
            return hd;
        }

        public void setHd(int hd) {
            this.hd = hd;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(int goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getAttr_values() {
            return attr_values;
        }

        public void setAttr_values(String attr_values) {
            this.attr_values = attr_values;
        }

        public String getAttr_values_md5() {
            return attr_values_md5;
        }

        public void setAttr_values_md5(String attr_values_md5) {
            this.attr_values_md5 = attr_values_md5;
        }
    }

    /**
     * One advert entry, used for both the banner and foot_banner lists. Its fields are declared
     * below toString, which Java allows because methods can use fields declared anywhere in the
     * class.
     */
    public static class Banner{

        /**
         * Null until set, and printed through Link's inherited Object toString.
         */
        private Link link;

        public Link getLink() {
            return link;
        }

        public void setLink(Link link) {
            this.link = link;
        }


        /**
         * Labels the output Advert and wraps every value in single quotes, ints included. For
         * example, advert_id 7 prints as advert_id='7', and link prints as a quoted class name
         * with hash code, not its mode and page.
         */
        @Override
        public String toString() {
            return "Advert{" +
                    "advert_id='" + advert_id + '\'' +
                    ", placeholder_id='" + placeholder_id + '\'' +
                    ", image='" + image + '\'' +
                    ", link_type='" + link_type + '\'' +
                    ", link='" + link + '\'' +
                    '}';
        }

        /**
         * The int ids default to 0 when never set, so 0 is the only sign of a missing id.
         */
        private int advert_id;
        private int placeholder_id;
        private String image;
        /**
         * Accepts any int. Nothing here limits its range or ties it to the contents of link.
         */
        private int link_type;

        public int getAdvert_id() {
            return advert_id;
        }

        public void setAdvert_id(int advert_id) {
            this.advert_id = advert_id;
        }

        public int getPlaceholder_id() {
            return placeholder_id;
        }

        public void setPlaceholder_id(int placeholder_id) {
            this.placeholder_id = placeholder_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getLink_type() {
            return link_type;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }


    }

    /**
     * Has the same fields as Bargain and Group except for the activity id. Ids, slogan, price and
     * thumb are Strings, and only storehouse_id is an int.
     */
    public static class Flash{

        private String activity_flash_id;
        private String goods_sku_id;
        private String goods_id;
        private String slogan;
        /**
         * Kept as text and never parsed here. Arithmetic needs a conversion such as new
         * BigDecimal(price), which throws NumberFormatException on malformed or empty input.
         */
        private String price;
        private String thumb;
        /**
         * Left out of toString, so text built from this object never shows the storehouse.
         */
        private int storehouse_id;

        /**
         * Quotes each String, so a null field prints as 'null', the same text a stored "null"
         * string would give.
         */
        @Override
        public String toString() {
            return "Flash{" +
                    "activity_flash_id='" + activity_flash_id + '\'' +
                    ", goods_sku_id='" + goods_sku_id + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", slogan='" + slogan + '\'' +
                    ", price='" + price + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }

        public String getActivity_flash_id() {
            return activity_flash_id;
        }

        public void setActivity_flash_id(String activity_flash_id) {
            this.activity_flash_id = activity_flash_id;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getStorehouse_id() {
            return storehouse_id;
        }

        public void setStorehouse_id(int storehouse_id) {
            this.storehouse_id = storehouse_id;
        }
    }

    /**
     * Mirrors Flash field for field, with activity_bargain_id in place of activity_flash_id. A
     * change to one shape is not carried to the other.
     */
    public static class Bargain{

        private String activity_bargain_id;
        private String goods_sku_id;
        private String goods_id;
        private String slogan;
        private String price;
        private String thumb;
        /**
         * Like Flash, this int stays out of toString and reads 0 when unset.
         */
        private int storehouse_id;

        @Override
        public String toString() {
            return "Bargain{" +
                    "activity_bargain_id='" + activity_bargain_id + '\'' +
                    ", goods_sku_id='" + goods_sku_id + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", slogan='" + slogan + '\'' +
                    ", price='" + price + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }

        public String getActivity_bargain_id() {
            return activity_bargain_id;
        }

        public void setActivity_bargain_id(String activity_bargain_id) {
            this.activity_bargain_id = activity_bargain_id;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getStorehouse_id() {
            return storehouse_id;
        }

        public void setStorehouse_id(int storehouse_id) {
            this.storehouse_id = storehouse_id;
        }
    }

    /**
     * Mirrors Flash and Bargain, keyed by activity_group_id instead of their activity ids.
     */
    public static class Group{

        private String activity_group_id;
        private String goods_sku_id;
        private String goods_id;
        private String slogan;
        private String price;
        private String thumb;
        /**
         * Omitted from toString like the other storehouse_id fields, and reads 0 when never set.
         */
        private int storehouse_id;

        @Override
        public String toString() {
            return "Group{" +
                    "activity_group_id='" + activity_group_id + '\'' +
                    ", goods_sku_id='" + goods_sku_id + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", slogan='" + slogan + '\'' +
                    ", price='" + price + '\'' +
                    ", thumb='" + thumb + '\'' +
                    '}';
        }

        public String getActivity_group_id() {
            return activity_group_id;
        }

        public void setActivity_group_id(String activity_group_id) {
            this.activity_group_id = activity_group_id;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getStorehouse_id() {
            return storehouse_id;
        }

        public void setStorehouse_id(int storehouse_id) {
            this.storehouse_id = storehouse_id;
        }
    }

    /**
     * Holds the same four fields as Navcat, but the two are distinct types. A Leisure cannot go
     * into the navcat list or be passed where a Navcat is expected without copying its fields
     * across.
     */
    public static class Leisure{

        /**
         * The two int fields default to 0, so an entry built without setters reads as category 0
         * of type 0.
         */
        private int goods_cat_id;
        private int goods_cat_type;
        private String goods_cat_name;
        private String icon;

        public int getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(int goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
        }

        public int getGoods_cat_type() {
            return goods_cat_type;
        }

        public void setGoods_cat_type(int goods_cat_type) {
            this.goods_cat_type = goods_cat_type;
        }

        public String getGoods_cat_name() {
            return goods_cat_name;
        }

        public void setGoods_cat_name(String goods_cat_name) {
            this.goods_cat_name = goods_cat_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Same fields as Leisure. Its accessors are declared in a different order, which has no effect
     * on behaviour.
     */
    public static class Navcat{

        private int goods_cat_id;
        private int goods_cat_type;
        private String goods_cat_name;
        private String icon;

        public int getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(int goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGoods_cat_name() {
            return goods_cat_name;
        }

        public void setGoods_cat_name(String goods_cat_name) {
            this.goods_cat_name = goods_cat_name;
        }

        public int getGoods_cat_type() {
            return goods_cat_type;
        }

        public void setGoods_cat_type(int goods_cat_type) {
            this.goods_cat_type = goods_cat_type;
        }
    }

    /**
     * Groups a category id, a slogan and a title with a list of Brand entries. The list is null
     * until set, so an unset block has nothing to iterate.
     */
    public static class BrandRecommend{

        private int recommend_cat_id;
        private String slogan;
        private String recommend_title;
        /**
         * Stored and returned by reference, like the outer lists, so edits through getBrand change
         * this block's contents.
         */
        private ArrayList<Brand> brand;

        public int getRecommend_cat_id() {
            return recommend_cat_id;
        }

        public void setRecommend_cat_id(int recommend_cat_id) {
            this.recommend_cat_id = recommend_cat_id;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getRecommend_title() {
            return recommend_title;
        }

        public void setRecommend_title(String recommend_title) {
            this.recommend_title = recommend_title;
        }

        public ArrayList<Brand> getBrand() {
            return brand;
        }

        public void setBrand(ArrayList<Brand> brand) {
            this.brand = brand;
        }

    }

    /**
     * Has the same fields as SelectedGoods, with int ids and a String price. Flash, Bargain and
     * Group keep goods_id as a String, so comparing ids across these types needs a conversion.
     */
    public static class Brand{

        private int goods_id;
        private int goods_cat_id;
        private String goods_title;
        private String thumb;
        private String price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(int goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Field for field the same as Brand, but a separate type. The two are not interchangeable in
     * the brand and selected lists.
     */
    public static class SelectedGoods{

        private int goods_id;
        private int goods_cat_id;
        private String goods_title;
        private String thumb;
        private String price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(int goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }
    }

    /**
     * Carries a category id, a title and a thumbnail. cat_id reads 0 and both Strings read null
     * when unset.
     */
    public static class IntegralCat{

        private int cat_id;
        private String cat_title;
        private String goods_cat_thumb;

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_title() {
            return cat_title;
        }

        public void setCat_title(String cat_title) {
            this.cat_title = cat_title;
        }

        public String getGoods_cat_thumb() {
            return goods_cat_thumb;
        }

        public void setGoods_cat_thumb(String goods_cat_thumb) {
            this.goods_cat_thumb = goods_cat_thumb;
        }
    }

    /**
     * Holds one url and one thumbnail. getUrl returns the string as stored, with no validation or
     * encoding.
     */
    public static class IntegralList{

        private String url;
        private String goods_cat_thumb;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGoods_cat_thumb() {
            return goods_cat_thumb;
        }

        public void setGoods_cat_thumb(String goods_cat_thumb) {
            this.goods_cat_thumb = goods_cat_thumb;
        }
    }
}
