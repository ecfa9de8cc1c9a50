/*
 * Models a category tree node with title, parent, level, type, thumb and ID, a selection flag, and
 * a list of Child entries. Each Child holds its own list of ChildChildBean items. The constructor
 * sets only the title and the flag, so the other fields keep their defaults (0 or null) until
 * their setters run. getChild and setChild pass the list itself, not a copy.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

public class ClassfyBean {
    private         String   title;
    /**
     * parent_id:0
     * level:1
     * cat_type:1
     * thumb:json{"desc":"","icon":"图片地址"}
     * goods_cat_id:1
     * child:3 //
     */

    private int   parent_id;
    private int   level;
    private int   cat_type;
    /**
     * Per the sample, the top-level thumb is JSON text with desc and icon keys, kept as one
     * unparsed string; the Child sample shows a plain image address instead.
     */
    private String          thumb;
    private int           goods_cat_id;
    /**
     * Selection flag, set through the constructor or setCHeck; toString leaves it out.
     */
    private boolean isCHeck;

    /**
     * Int fields print inside quotes, so level 1 shows as level='1'. The child list prints through
     * each Child's own toString.
     */
    @Override
    public String toString() {
        return "ClassfyBean{" +
                "title='" + title + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", level='" + level + '\'' +
                ", cat_type='" + cat_type + '\'' +
                ", thumb='" + thumb + '\'' +
                ", goods_cat_id=" + goods_cat_id +
                ", child=" + child +
                '}';
    }

    private ArrayList<Child> child;

    /**
     * As the only constructor, it removes Java's default no-argument one, so every ClassfyBean
     * must be built with a title and a check state.
     */
    public ClassfyBean(String title, boolean isCHeck) {
        this.title = title;
        this.isCHeck = isCHeck;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCat_type() {
        return cat_type;
    }

    public void setCat_type(int cat_type) {
        this.cat_type = cat_type;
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

    public ArrayList<Child> getChild() {
        return child;
    }

    public void setChild(ArrayList<Child> child) {
        this.child = child;
    }

    public boolean isCHeck() {
        return isCHeck;
    }

    public void setCHeck(boolean CHeck) {
        isCHeck = CHeck;
    }

    /**
     * Inner (non-static) class, so each Child holds a reference to an enclosing ClassfyBean;
     * creating one by hand needs an outer instance, as in outer.new Child().
     */
    public class Child {

        /**
         * parent_id:1
         * level:2
         * cat_type:2
         * thumb:图片地址
         * goods_cat_id:2
         */

        private String   title;
        private int   parent_id;
        private int   level;
        private int   cat_type;
        private String          thumb;
        private int           goods_cat_id;
        /**
         * Entries one level below this Child, stored and returned as the list itself.
         */
        private ArrayList<ChildChildBean> child;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCat_type() {
            return cat_type;
        }

        public void setCat_type(int cat_type) {
            this.cat_type = cat_type;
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

        public ArrayList<ChildChildBean> getChild() {
            return child;
        }

        public void setChild(ArrayList<ChildChildBean> child) {
            this.child = child;
        }

        @Override
        public String toString() {
            return "Child{" +
                    "title='" + title + '\'' +
                    ", parent_id='" + parent_id + '\'' +
                    ", level='" + level + '\'' +
                    ", cat_type='" + cat_type + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", goods_cat_id=" + goods_cat_id +
                    ", child=" + child +
                    '}';
        }
    }

}
