/*
 * Read-only holder of a title, a head section and a body content string; no method here assigns
 * them.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespHelpDetail {
    private String title;
    private String contentHead;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContentHead() {
        return contentHead;
    }

    public String getContent() {
        return content;
    }
}
