/*
 * Holds one score message as four String fields with no logic. change_score is text here rather
 * than the int used in ScoreBean.ScoreItem, so any arithmetic on it must parse it first.
 */
package com.rallario.lazyshop.bean;

public class ScoreMessageBean {

    private String title;
    private String change_type;
    private String change_score;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChange_type() {
        return change_type;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public String getChange_score() {
        return change_score;
    }

    public void setChange_score(String change_score) {
        this.change_score = change_score;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
