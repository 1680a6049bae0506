/*
 * Response envelope with a success flag, an error code and message, and a nested result holding a
 * group id, group name and channel number. getResultData returns null unless a result was set or
 * filled in, and status and result both have setters so a response can be built in memory.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespEditGroup {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private ResultDataBean resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested type with the same simple name as the top-level ResultDataBean in the bean
     * package; inside this file the simple name means this group result.
     */
    public static class ResultDataBean {
        private int groupId;
        private String groupName;
        private int channelNo;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }
    }
}
