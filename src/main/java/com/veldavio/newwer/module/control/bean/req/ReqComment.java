/*
 * Holds comment text that can only be written, since no getter exists.
 */
package com.veldavio.newwer.module.control.bean.req;

public class ReqComment {
    private String commentContent;

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
