/*
 * Describes one scene in full: a header with the scene id, name, owner account and network number,
 * the scene's devices, and its groups, each group carrying its own device list. All three
 * top-level parts can be replaced through setters, so a caller can assemble or patch a detail
 * object in memory. Each group holds both a devices list and a deviceBeanJson string, and setting
 * one of these never changes the other.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import com.veldavio.newwer.module.scene.bean.DevicesBean;
import java.util.List;

public class RespSceneDetail {
    private SceneDetailBean sceneDetail;
    /**
     * devices and groups are stored and returned by reference, so changes made to a returned list
     * show up in this object.
     */
    private List<DevicesBean> devices;
    private List<GroupsBean> groups;

    public SceneDetailBean getSceneDetail() {
        return sceneDetail;
    }

    public void setSceneDetail(SceneDetailBean sceneDetail) {
        this.sceneDetail = sceneDetail;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * Header for the scene in which only networkNo can be read back through a getter, while id,
     * name and account are write-only here.
     */
    public static class SceneDetailBean {
        private int sceneId;
        private String sceneName;
        private int accountId;
        /**
         * networkNo stays 0 when it is never set or filled in.
         */
        private int networkNo;

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getNetworkNo() {
            return networkNo;
        }

        public void setNetworkNo(int networkNo) {
            this.networkNo = networkNo;
        }
    }

    /**
     * One group of the scene that carries two separate int ids, id and groupId, and repeats the
     * parent scene's sceneId and accountId as plain values instead of linking to the parent.
     */
    public static class GroupsBean {
        private int id;
        private int groupId;
        private int sceneId;
        private int accountId;
        private String groupName;
        private int channelNo;
        /**
         * Minimum and maximum colour temperatures are strings, so comparing them needs parsing
         * first, and nothing here checks that the minimum does not exceed the maximum.
         */
        private String minColorTemperature;
        private String maxColorTemperature;
        /**
         * lightEffectStatus is a free-form string, and no allowed values are enforced here.
         */
        private String lightEffectStatus;
        /**
         * Creation and update times are raw strings with no parsing or format check.
         */
        private String createTime;
        private String updateTime;
        private String deviceBeanJson;
        private List<DevicesBean> devices;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getSceneId() {
            return sceneId;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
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

        public String getMinColorTemperature() {
            return minColorTemperature;
        }

        public void setMinColorTemperature(String minColorTemperature) {
            this.minColorTemperature = minColorTemperature;
        }

        public String getMaxColorTemperature() {
            return maxColorTemperature;
        }

        public void setMaxColorTemperature(String maxColorTemperature) {
            this.maxColorTemperature = maxColorTemperature;
        }

        public String getLightEffectStatus() {
            return lightEffectStatus;
        }

        public void setLightEffectStatus(String lightEffectStatus) {
            this.lightEffectStatus = lightEffectStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDeviceBeanJson() {
            return deviceBeanJson;
        }

        public void setDeviceBeanJson(String deviceBeanJson) {
            this.deviceBeanJson = deviceBeanJson;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public void setDevices(List<DevicesBean> devices) {
            this.devices = devices;
        }
    }
}
