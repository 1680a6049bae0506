/*
 * Response envelope whose result is a single string, read through getResultData alongside the
 * status flag and error code.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespGetTeamCode {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private String resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResultData() {
        return resultData;
    }
}
