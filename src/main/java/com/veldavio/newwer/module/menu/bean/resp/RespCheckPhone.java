/*
 * Result envelope with a status flag, error code, message and payload; only the status and the
 * error code have getters.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespCheckPhone {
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
