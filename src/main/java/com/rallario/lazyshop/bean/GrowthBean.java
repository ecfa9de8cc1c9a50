/*
 * Holds a user's growth state (current level, growth points, points still needed to level up, and
 * a notice text), read and written through plain accessors.
 */
package com.rallario.lazyshop.bean;

/**
 * 成长值
 */

public class GrowthBean {
    /**
     * Level codes run from 0 to 4 in rising order; setLevel stores any int without checking it
     * against them.
     */
    public static final int LEVEL_REG = 0;
    public static final int LEVEL_BRANZE = 1;
    public static final int LEVEL_SILVER = 2;
    public static final int LEVEL_GOLD = 3;
    public static final int LEVEL_DIAMOND = 4;

    private int level;      //用户当前等级
    private int growth;     //当前成长值
    private int residue;    //剩余升级所需成长值
    private String notice;  //底部提示

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
