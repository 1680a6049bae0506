/*
 * Response envelope for a list of scenes. The result holds the scene list plus two boolean flags,
 * cooperStatus and ordinaryStatus, and each scene entry carries ids, an owner nickname, a network
 * number, a device count, a members string, timestamps and a device list. Entries are mutable
 * through setters, so callers can edit or rebuild them after loading.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import com.veldavio.newwer.module.scene.bean.DevicesBean;
import java.util.List;

public class RespSceneList {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    /**
     * Null unless set or filled in; setResultData lets a caller swap in a rebuilt result.
     */
    private ResultDataBean resultData;

    public boolean isResultStatus() {
        return resultStatus;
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

    public static class ResultDataBean {
        private List<SceneListBean> sceneList;
        /**
         * Both flags are read-only and default to false when absent.
         */
        private boolean cooperStatus;
        private boolean ordinaryStatus;

        public List<SceneListBean> getSceneList() {
            return sceneList;
        }

        public void setSceneList(List<SceneListBean> sceneList) {
            this.sceneList = sceneList;
        }

        public boolean isCooperStatus() {
            return cooperStatus;
        }

        public boolean isOrdinaryStatus() {
            return ordinaryStatus;
        }

        /**
         * One scene row, referenced from outside as RespSceneList.ResultDataBean.SceneListBean
         * because the outer type name ResultDataBean also exists in other files.
         */
        public static class SceneListBean {
            private int sceneId;
            private String sceneName;
            private int accountId;
            private String nickname;
            private int networkNo;
            /**
             * deviceNum is kept separately from the devices list, so setDevices leaves the count
             * as it was, and callers changing one must update the other themselves.
             */
            private int deviceNum;
            /**
             * members is a single string rather than a list, so any splitting into individual
             * members happens outside this class.
             */
            private String members;
            private String createTime;
            /**
             * createDate is a separate field from createTime, and setting one leaves the other
             * unchanged.
             */
            private String createDate;
            private String updateTime;
            /**
             * devices is stored and returned by reference, without copying.
             */
            private List<DevicesBean> devices;

            public int getSceneId() {
                return sceneId;
            }

            public void setSceneId(int sceneId) {
                this.sceneId = sceneId;
            }

            public String getSceneName() {
                return sceneName;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public String getNickname() {
                return nickname;
            }

            public int getNetworkNo() {
                return networkNo;
            }

            public void setNetworkNo(int networkNo) {
                this.networkNo = networkNo;
            }

            public int getDeviceNum() {
                return deviceNum;
            }

            public void setDeviceNum(int deviceNum) {
                this.deviceNum = deviceNum;
            }

            public String getMembers() {
                return members;
            }

            public void setMembers(String members) {
                this.members = members;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public List<DevicesBean> getDevices() {
                return devices;
            }

            public void setDevices(List<DevicesBean> devices) {
                this.devices = devices;
            }
        }
    }
}
