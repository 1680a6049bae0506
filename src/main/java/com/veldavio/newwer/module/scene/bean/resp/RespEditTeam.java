/*
 * Response envelope from which only the success flag and the error code can be read.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespEditTeam {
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
