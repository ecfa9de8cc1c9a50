package com.rallario.lazyshop.bean;

/**
 * The user's profile, the answer of user/info. birthday starts with the date, e.g.
 * "1990-05-03 00:00:00"; sex is 1 for male and 0 for female; is_complete is 1 once the profile is
 * complete.
 */
public class PersonInfoBean {
    private String avatar;
    private String mobile;
    private String nickname;
    private String birthday;
    private int sex;
    private int is_complete;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }
}
