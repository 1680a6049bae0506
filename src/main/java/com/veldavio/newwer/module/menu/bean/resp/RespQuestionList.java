/*
 * Holds totalNum and a records list of questions, each with an id, text, pictures, creation time
 * and read flag. totalNum is a separate field from records, so it can differ from records.size()
 * and should not be derived from it.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespQuestionList {
    private int totalNum;
    private List<RecordsBean> records;

    public int getTotalNum() {
        return totalNum;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int questionId;
        private String content;
        private String pictures;
        private String createTime;
        private boolean readStatus;

        public int getQuestionId() {
            return questionId;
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

        public boolean isReadStatus() {
            return readStatus;
        }
    }
}
