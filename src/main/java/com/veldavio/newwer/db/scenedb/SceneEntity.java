/*
 * Holds one scene in two forms: as Jackson parses it from JSON, with each field bound to the key
 * in its JsonProperty annotation, and as a row written and read by SceneDataBaseDao. The DAO
 * stores and restores every field except devices. The three Integer flags isAddScene, isUpdate and
 * isShare take part in both paths, and an isShare of 1 is what queryShareAll keeps. updateTime and
 * members are typed Object so any JSON value fits them. The nested DevicesDTO list is filled only
 * from JSON.
 */
package com.veldavio.newwer.db.scenedb;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class's shape,
 * and adding or changing fields changes it.
 */
public class SceneEntity implements Serializable {
    /**
     * The flags are Integer, so an entity built by hand, or from JSON that lacks the key, holds
     * null here. One read by the DAO holds 0 instead.
     */
    @JsonProperty("isAddScene")
    private Integer isAddScene;
    public Integer getIsAddScene() {
        return isAddScene;
    }

    public void setIsAddScene(Integer isAddScene) {
        this.isAddScene = isAddScene;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    @JsonProperty("isUpdate")
    private Integer isUpdate;
    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    @JsonProperty("isShare")
    private Integer isShare;
    @JsonProperty("sceneId")
    private Integer sceneId;
    @JsonProperty("accountId")
    private Integer accountId;
    @JsonProperty("sceneName")
    private String sceneName;
    @JsonProperty("networkNo")
    private Integer networkNo;
    @JsonProperty("createTime")
    private String createTime;
    @JsonProperty("createDate")
    private String createDate;
    /**
     * Typed Object so Jackson can bind whatever the JSON holds: a string, a number, null, or a map
     * or list for nested data. After a DAO round trip it is always a String.
     */
    @JsonProperty("updateTime")
    private Object updateTime;
    /**
     * Filled only from JSON. Entities returned by SceneDataBaseDao leave it null.
     */
    @JsonProperty("devices")
    private List<DevicesDTO> devices;
    /**
     * Also Object. The DAO stores its String.valueOf text and reads it back with getInt, so after
     * a round trip it is an Integer whatever type was parsed.
     */
    @JsonProperty("members")
    private Object members;
    @JsonProperty("deviceNum")
    private Integer deviceNum;

    /**
     * No-argument constructor. The DAO calls it before setting fields one by one, and Jackson's
     * default binding needs it too.
     */
    public SceneEntity() {

    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public Integer getNetworkNo() {
        return networkNo;
    }

    public void setNetworkNo(Integer networkNo) {
        this.networkNo = networkNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Callers must check the runtime type: it is a String after a database read, or whatever
     * Jackson built after parsing.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public List<DevicesDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesDTO> devices) {
        this.devices = devices;
    }

    public Object getMembers() {
        return members;
    }

    public void setMembers(Object members) {
        this.members = members;
    }

    public Integer getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(Integer deviceNum) {
        this.deviceNum = deviceNum;
    }

    /**
     * Used in the DAO's log lines. It leaves out the three flags, so those logs never show
     * isShare, isUpdate or isAddScene.
     */
    @Override
    public String toString() {
        return "SceneEntity{" +
                "sceneId=" + sceneId +
                ", accountId=" + accountId +
                ", sceneName='" + sceneName + '\'' +
                ", networkNo=" + networkNo +
                ", createTime='" + createTime + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateTime=" + updateTime +
                ", devices=" + devices +
                ", members=" + members +
                ", deviceNum=" + deviceNum +
                '}';
    }

    /**
     * One device in a scene's devices list, filled only by Jackson. Numeric fields are primitive
     * int, so a key missing from the JSON leaves 0, never null.
     */
    public static class DevicesDTO {

        @JsonProperty("deviceCode")
        private String deviceCode;
        @JsonProperty("sceneId")
        private int sceneId;
        @JsonProperty("groupId")
        private int groupId;
        @JsonProperty("isNewAdd")
        private int isNewAdd;
        @JsonProperty("isUpdate")
        private int isUpdate;
        @JsonProperty("updateStatus")
        private String updateStatus;
        @JsonProperty("accountId")
        private int accountId;

        public int getIsUpdate() {
            return isUpdate;
        }

        public int getIsNewAdd() {
            return isNewAdd;
        }

        public void setIsNewAdd(int isNewAdd) {
            this.isNewAdd = isNewAdd;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        @JsonProperty("deviceType")
        private String deviceType;




        @JsonProperty("deviceName")
        private String deviceName;
        @JsonProperty("deviceDefaultName")
        private String deviceDefaultName;
        @JsonProperty("deviceModel")
        private String deviceModel;
        @JsonProperty("firmwareVersion")
        private String firmwareVersion;
        @JsonProperty("bindTime")
        private String bindTime;
        @JsonProperty("deviceStatus")
        private String deviceStatus;
        @JsonProperty("createTime")
        private String createTime;
        @JsonProperty("createDate")
        private String createDate;
        @JsonProperty("updateTime")
        private String updateTime;
        @JsonProperty("groupName")
        private String groupName;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }





        public int getSceneId() {
            return sceneId;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceDefaultName() {
            return deviceDefaultName;
        }

        public void setDeviceDefaultName(String deviceDefaultName) {
            this.deviceDefaultName = deviceDefaultName;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateDate() {
            return createDate;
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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        /**
         * Unlike the outer toString, this one lists every field, including isUpdate and isNewAdd.
         */
        @Override
        public String toString() {
            return "DevicesDTO{" +
                    "deviceCode='" + deviceCode + '\'' +
                    ", sceneId=" + sceneId +
                    ", groupId=" + groupId +
                    ", accountId=" + accountId +
                    ", deviceType='" + deviceType + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", deviceDefaultName='" + deviceDefaultName + '\'' +
                    ", deviceModel='" + deviceModel + '\'' +
                    ", firmwareVersion='" + firmwareVersion + '\'' +
                    ", bindTime='" + bindTime + '\'' +
                    ", deviceStatus='" + deviceStatus + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", groupName='" + groupName + '\'' +
                    ", updateStatus='" + updateStatus + '\'' +
                    ", isUpdate=" + isUpdate +
                    ", isNewAdd=" + isNewAdd +
                    '}';
        }
    }
}
