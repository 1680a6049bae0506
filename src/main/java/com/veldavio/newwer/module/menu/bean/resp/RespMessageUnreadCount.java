/*
 * Holds a status flag, an error code and an int count in resultData; a count that was never set
 * reads as 0, the same as a real zero.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespMessageUnreadCount {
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
