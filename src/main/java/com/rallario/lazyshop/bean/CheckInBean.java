/*
 * Holds a user's check-in summary: an avatar, three int counters, and a list of sign-in entries.
 * Each entry is a SignInDate that keeps year, month and day as separate ints. The getter and
 * setter hand over the list itself, so edits to the returned list change this bean. A list that
 * was never set stays null.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

public class CheckInBean {
    private String avatar;
    /**
     * user_sign_in_id : 4
     * year : 2018
     * month : 9
     * day : 16
     */

    private ArrayList<SignInDate> signinlist;
    /**
     * userscore, totaldate and continuous are plain ints; each reads 0 until set.
     */
    private int userscore;
    private int totaldate;
    private int continuous;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public ArrayList<SignInDate> getSigninlist() {
        return signinlist;
    }

    public void setSigninlist(ArrayList<SignInDate> signinlist) {
        this.signinlist = signinlist;
    }

    public int getUserscore() {
        return userscore;
    }

    public void setUserscore(int userscore) {
        this.userscore = userscore;
    }

    public int getTotaldate() {
        return totaldate;
    }

    public void setTotaldate(int totaldate) {
        this.totaldate = totaldate;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    /**
     * Static nested class, so it can be created without a CheckInBean instance. The sample above
     * is one such entry: id 4, year 2018, month 9, day 16.
     */
    public static class SignInDate {
        private int user_sign_in_id;
        private int year;
        private int month;
        private int day;

        public int getUser_sign_in_id() {
            return user_sign_in_id;
        }

        public void setUser_sign_in_id(int user_sign_in_id) {
            this.user_sign_in_id = user_sign_in_id;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }
}
