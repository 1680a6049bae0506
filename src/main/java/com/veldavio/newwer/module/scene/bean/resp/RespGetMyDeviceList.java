/*
 * Response envelope whose result is a list of RespPresetDetail entries; status and result have
 * setters, so callers can build or patch a response in memory, while the error code is read-only.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import java.util.List;

public class RespGetMyDeviceList {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private List<RespPresetDetail> resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<RespPresetDetail> getResultData() {
        return resultData;
    }

    public void setResultData(List<RespPresetDetail> resultData) {
        this.resultData = resultData;
    }
}
