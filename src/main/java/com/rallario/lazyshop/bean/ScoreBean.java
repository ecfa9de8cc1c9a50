/*
 * Holds a level, a score total and a list of score changes. The total is stored as given and is
 * never summed from the change_score values in the list.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

public class ScoreBean {

    private int level;
    private int score;
    /**
     * Stays null until setList is called. The getter returns this same list, so edits made through
     * it change the bean.
     */
    private ArrayList<ScoreItem> list;

    public ArrayList<ScoreItem> getList() {
        return list;
    }

    public void setList(ArrayList<ScoreItem> list) {
        this.list = list;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Static nested, unlike the item class in OrderDetailBean, so items are created without an
     * outer ScoreBean and hold no reference to one.
     */
    public static class ScoreItem {
        private int user_score_id;
        private String reason;
        private int change_score;
        private String time;
        /**
         * change_type is an int here but a String in ScoreMessageBean, so values moved between the
         * two need a conversion.
         */
        private int change_type;

        public int getUser_score_id() {
            return user_score_id;
        }

        public void setUser_score_id(int user_score_id) {
            this.user_score_id = user_score_id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getChange_score() {
            return change_score;
        }

        public void setChange_score(int change_score) {
            this.change_score = change_score;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getChange_type() {
            return change_type;
        }

        public void setChange_type(int change_type) {
            this.change_type = change_type;
        }
    }
}
