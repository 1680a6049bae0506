/*
 * Response envelope carrying a list of devices, each described by code, name, model and type
 * strings. Callers can set the status and replace the list, and can read the list back through
 * getResultData.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import java.util.List;

public class RespGroupList {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private List<ResultDataBean> resultData;

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Nested entry with a getter and a setter for each of its four string fields, so entries can
     * be edited in place after loading.
     */
    public static class ResultDataBean {
        private String deviceCode;
        private String deviceName;
        private String deviceModel;
        /**
         * deviceType is a free-form string, and nothing here restricts its values.
         */
        private String deviceType;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }
    }
}
