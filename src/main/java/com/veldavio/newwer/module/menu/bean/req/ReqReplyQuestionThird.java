/*
 * Body for CustomerAPI.replyQuestionThird: a question id, a mail body, a service email and a list
 * of attachment paths. Gson's @SerializedName maps each camelCase field to a capitalised JSON key,
 * so a questionId of "12" is written as "QuestionId":"12".
 */
package com.veldavio.newwer.module.menu.bean.req;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqReplyQuestionThird {

    /**
     * questionId is a String here while CustomerAPI.getQuestionDetail takes an int, so an id taken
     * from that call must be turned into text before it is set.
     */
    @SerializedName("QuestionId")
    private String questionId;
    @SerializedName("MailBody")
    private String mailBody;
    @SerializedName("ServiceEmail")
    private String serviceEmail;
    @SerializedName("Attament")
    private List<AttamentBean> attament;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getMailBody() {
        return mailBody;
    }

    public void setMailBody(String mailBody) {
        this.mailBody = mailBody;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public List<AttamentBean> getAttament() {
        return attament;
    }

    public void setAttament(List<AttamentBean> attament) {
        this.attament = attament;
    }

    /**
     * Each attachment is its own object with a single AttamentPath key, so the list serializes as
     * an array of objects, for example [{"AttamentPath":"a.jpg"}].
     */
    public static class AttamentBean {

        @SerializedName("AttamentPath")
        private String attamentPath;

        public String getAttamentPath() {
            return attamentPath;
        }

        public void setAttamentPath(String attamentPath) {
            this.attamentPath = attamentPath;
        }
    }
}
