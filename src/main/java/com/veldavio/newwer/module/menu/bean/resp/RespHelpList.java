/*
 * Result envelope whose payload is a list of entries, each pairing an int question ID with a
 * title. The status, error code and list are readable.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespHelpList {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private List<ResultDataBean> resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * Entry with getters only. Its question ID is an int, so it reads 0 when never set.
     */
    public static class ResultDataBean {
        private int questionId;
        private String title;

        public int getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }
    }
}
