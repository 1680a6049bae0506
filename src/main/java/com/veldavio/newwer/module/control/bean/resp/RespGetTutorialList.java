/*
 * Holds a tutorial list response: a status flag, an error code, an error message with no getter,
 * and a list of tutorial entries. No setters exist here.
 */
package com.veldavio.newwer.module.control.bean.resp;

import java.util.List;

public class RespGetTutorialList {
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
     * Each entry pairs a tutorial id with its name.
     */
    public static class ResultDataBean {
        private int tutorialId;
        private String tutorialName;

        public int getTutorialId() {
            return tutorialId;
        }

        public String getTutorialName() {
            return tutorialName;
        }
    }
}
