/*
 * Holds a content string with its content type. Both can be set, but only the content can be read
 * back.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespContent {
    private String contentType;
    private String content;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
