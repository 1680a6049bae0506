/*
 * Response envelope listing device arrays, each an int id plus a name. The status flag, error
 * code, error message and the list itself are all readable.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import java.util.List;

public class RespGetDeviceArrayList {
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    /**
     * Nested entry type in which only the name can be changed, so an entry's id stays as it was
     * filled in.
     */
    public static class ResultDataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
