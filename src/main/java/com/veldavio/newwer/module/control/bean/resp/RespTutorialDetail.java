/*
 * Models a tutorial detail response: a status flag, an error code and an error message around a
 * result that holds one tutorial's info and its list of comments. At the top level, only
 * errorMessage lacks a getter. TutorialInfoBean can only be read, while CommentsBean also has
 * setters, so code can fill in a comment entry itself instead of only reading one.
 */
package com.veldavio.newwer.module.control.bean.resp;

import java.util.List;

public class RespTutorialDetail {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private ResultDataBean resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    /**
     * Its getters return the fields as they are held, so a response missing either part yields
     * null.
     */
    public static class ResultDataBean {
        private TutorialInfoBean tutorialInfo;
        private List<CommentsBean> comments;

        public TutorialInfoBean getTutorialInfo() {
            return tutorialInfo;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * All four values are kept as strings, and createTime is not parsed here.
         */
        public static class TutorialInfoBean {
            private String tutorialName;
            private String tutorialDetail;
            private String tutorialVideoUrl;
            private String createTime;

            public String getTutorialName() {
                return tutorialName;
            }

            public String getTutorialDetail() {
                return tutorialDetail;
            }

            public String getTutorialVideoUrl() {
                return tutorialVideoUrl;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Every field except tutorialId can be both read and written; tutorialId can only be set.
         */
        public static class CommentsBean {
            private int tutorialId;
            private String nickname;
            private String avatar;
            private String commentContent;
            private String createTime;

            public void setTutorialId(int tutorialId) {
                this.tutorialId = tutorialId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            /**
             * createTime stays a raw string in both directions, with no format check.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
