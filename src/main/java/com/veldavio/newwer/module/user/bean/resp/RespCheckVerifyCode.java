/*
 * Response with a result status and an error code readable by getters; the status is a primitive
 * boolean, so it reads false unless filled in.
 */
package com.veldavio.newwer.module.user.bean.resp;

public class RespCheckVerifyCode {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private Object resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
