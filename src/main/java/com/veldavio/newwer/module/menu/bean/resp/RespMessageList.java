/*
 * Holds a response with a status flag, an error code and, under resultData, a list of message
 * records, each with an id, text, creation time, read flag and jump type. Reaching a record takes
 * two steps, getResultData() and then getRecords(). Nothing in this class fills either one, so
 * either may be null.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespMessageList {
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

    public static class ResultDataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int messageId;
            private String content;
            private String createTime;
            private boolean readStatus;
            private String jumpType;

            public int getMessageId() {
                return messageId;
            }

            public String getContent() {
                return content;
            }

            /**
             * This is the only setter in the file, so content is the one record value that can be
             * replaced after the object exists.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isReadStatus() {
                return readStatus;
            }

            public String getJumpType() {
                return jumpType;
            }
        }
    }
}
