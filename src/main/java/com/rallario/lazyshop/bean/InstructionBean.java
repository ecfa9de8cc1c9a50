package com.rallario.lazyshop.bean;

/**
 * A content page (terms, instructions), the answer of cms/content. content is HTML.
 */
public class InstructionBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
