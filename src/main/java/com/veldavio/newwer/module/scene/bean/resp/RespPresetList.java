/*
 * Reply to the preset list request: a success flag, an error code and message, and the
 * ResultDataBean list, with only the flag, code and list exposed.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import com.veldavio.newwer.module.scene.bean.ResultDataBean;
import java.util.List;

public class RespPresetList {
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
}
