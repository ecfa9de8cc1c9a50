/*
 * Carries one int, suggest_id, which reads 0 until set.
 */
package com.rallario.lazyshop.bean;

public class FaceBackBean {
    private  int suggest_id;

    public int getSuggest_id() {
        return suggest_id;
    }

    public void setSuggest_id(int suggest_id) {
        this.suggest_id = suggest_id;
    }
}
