/*
 * Write-only request object that links reply text, an email and a pictures string to a question
 * ID.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqReplyQuestion {
    /**
     * This is a primitive int, so an unset question ID reads as 0.
     */
    private int questionId;
    private String content;
    private String email;
    private String pictures;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }
}
