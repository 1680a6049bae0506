/*
 * Read-only holder of a type code, a text content and an image URL; no method here assigns these
 * fields.
 */
package com.veldavio.newwer.module.menu.bean;

public class ChatBean {
    private int type;
    private String content;
    private String imgUrl;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
