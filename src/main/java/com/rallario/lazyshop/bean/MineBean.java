/*
 * Holds a user summary: seven int counters, an avatar string, a nickname and a long score, each
 * stored and returned unchanged through its accessor pair. No field is derived from another, so
 * the counters never update on their own. An unset counter reads 0 and an unset string reads null.
 */
package com.rallario.lazyshop.bean;

public class MineBean {

    /**
     * The counters are plain ints with no bounds check, so a negative value passed to a setter is
     * kept as given.
     */
    private int not_pay_total;
    private int wait_receive_total;
    private int wait_comment_total;
    private int wait_service_total;
    private int coupon_total;
    private int group_total;
    private int bargain_total;
    private String avatar;
    private String nickname;
    /**
     * Typed long, unlike the int counters, so values above 2147483647 fit. Storing it into an int
     * needs a cast that wraps such values.
     */
    private long score;//积分

    public int getNot_pay_total() {
        return not_pay_total;
    }

    public void setNot_pay_total(int not_pay_total) {
        this.not_pay_total = not_pay_total;
    }

    public int getWait_receive_total() {
        return wait_receive_total;
    }

    public void setWait_receive_total(int wait_receive_total) {
        this.wait_receive_total = wait_receive_total;
    }

    public int getWait_comment_total() {
        return wait_comment_total;
    }

    public void setWait_comment_total(int wait_comment_total) {
        this.wait_comment_total = wait_comment_total;
    }

    public int getWait_service_total() {
        return wait_service_total;
    }

    public void setWait_service_total(int wait_service_total) {
        this.wait_service_total = wait_service_total;
    }

    public int getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(int coupon_total) {
        this.coupon_total = coupon_total;
    }

    public int getGroup_total() {
        return group_total;
    }

    public void setGroup_total(int group_total) {
        this.group_total = group_total;
    }

    public int getBargain_total() {
        return bargain_total;
    }

    public void setBargain_total(int bargain_total) {
        this.bargain_total = bargain_total;
    }

    /**
     * Stored exactly as given, so an avatar that was never set reads as null rather than empty
     * text.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }
}
