/*
 * Same shape as the light effect save response: a status flag, an error code, an int result, and
 * an error message with no getter.
 */
package com.veldavio.newwer.module.control.bean.resp;

public class RespSaveLightPreset {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private int resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getResultData() {
        return resultData;
    }
}
