/*
 * Holds one question's text, picture string and creation time, with a list of replies that carry
 * the same three fields plus the replier's nickname and avatar. The question and each
 * ReplyListBean expose getters only. Because replyList may be null as well as empty, code that
 * walks the replies needs to handle both.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespQuestionDetail {
    private String content;
    private String pictures;
    private String createTime;
    private List<ReplyListBean> replyList;

    public String getContent() {
        return content;
    }

    public String getPictures() {
        return pictures;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public static class ReplyListBean {
        private String nickname;
        private String avatar;
        private String content;
        private String pictures;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getPictures() {
            return pictures;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
