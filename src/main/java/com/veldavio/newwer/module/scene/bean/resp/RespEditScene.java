/*
 * Response envelope whose result is a single int, readable alongside the status flag and error
 * code; resultData reads 0 when nothing filled it.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespEditScene {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private int resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getResultData() {
        return resultData;
    }
}
