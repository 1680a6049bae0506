/*
 * Models a JSON response as a tree of Jackson-bound objects: the root holds status and error
 * values plus a result payload, and the payload holds one scene record, a flat device list and a
 * list of groups that each carry their own device list. Every field is bound through its
 * @JsonProperty string, not its Java name, so renaming a field is harmless but editing the string
 * changes which JSON key it reads. The classes hold no logic beyond getters, setters and toString,
 * and share no state. Each nested class is static, so its instances exist without any enclosing
 * instance.
 */
package com.veldavio.newwer.db.groupdb;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Root of the response; Jackson binds these annotated private fields directly, so filling them
 * does not depend on accessor methods.
 */
public class GroupEntity {
    /**
     * Declared as Object, so Jackson keeps whatever JSON type arrives: an integer becomes an
     * Integer or Long, text a String, an object a LinkedHashMap, and JSON null or an absent key
     * leaves null; readers must check the runtime type before casting.
     */
    @JsonProperty("errorCode")
    private Object errorCode;
    /**
     * Untyped like errorCode; a text message arrives as a String, but nothing here forces that.
     */
    @JsonProperty("errorMessage")
    private Object errorMessage;
    /**
     * Null when the key is missing or null, so reaching the scene, devices or groups needs a null
     * check on this first.
     */
    @JsonProperty("resultData")
    private ResultDataDTO resultData;
    /**
     * Boxed Boolean: an absent key yields null rather than false, so unboxing it directly in a
     * condition would throw NullPointerException.
     */
    @JsonProperty("resultStatus")
    private Boolean resultStatus;

    /**
     * Payload container whose three parts are read independently; nothing here links a device in
     * devices to the group with the same groupId, so any pairing is left to the caller comparing
     * values.
     */
    public static class ResultDataDTO {
        @JsonProperty("sceneDetail")
        private SceneDetailDTO sceneDetail;
        /**
         * Elements are ResultDataDTO.DevicesDTO, a different class from the GroupsDTO.DevicesDTO
         * elements inside each group even though their fields match, so objects cannot be moved
         * between the two lists without copying fields.
         */
        @JsonProperty("devices")
        private List<DevicesDTO> devices;
        @JsonProperty("groups")
        private List<GroupsDTO> groups;

        public SceneDetailDTO getSceneDetail() {
            return sceneDetail;
        }

        public void setSceneDetail(SceneDetailDTO sceneDetail) {
            this.sceneDetail = sceneDetail;
        }

        /**
         * Returns the field itself, not a copy, so edits through it change this object; null when
         * the key was absent, empty when the JSON array was [].
         */
        public List<DevicesDTO> getDevices() {
            return devices;
        }

        public void setDevices(List<DevicesDTO> devices) {
            this.devices = devices;
        }

        /**
         * Returns the live list; each element's getDevices gives that group's own device list,
         * separate from the flat list returned by getDevices here.
         */
        public List<GroupsDTO> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsDTO> groups) {
            this.groups = groups;
        }

        /**
         * Nested values print through their own toString and lists through List.toString, which
         * wraps elements in brackets joined by comma and space, so one group with one device gives
         * groups=[GroupsDTO{..., devices=[DevicesDTO{...}], ...}]; a null part prints as the word
         * null.
         */
        @Override
        public String toString() {
            return "ResultDataDTO{" +
                    "sceneDetail=" + sceneDetail +
                    ", devices=" + devices +
                    ", groups=" + groups +
                    '}';
        }

        /**
         * Describes one scene; every numeric field is a boxed Integer, so an absent key stays null
         * instead of becoming 0.
         */
        public static class SceneDetailDTO {
            @JsonProperty("sceneId")
            private Integer sceneId;
            @JsonProperty("accountId")
            private Integer accountId;
            @JsonProperty("sceneName")
            private String sceneName;
            /**
             * Boxed like the other ids, so null, not 0, when missing.
             */
            @JsonProperty("networkNo")
            private Integer networkNo;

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

            /**
             * Only the String field is quoted: sceneId 3 and sceneName Home give
             * SceneDetailDTO{sceneId=3, ..., sceneName='Home', ...}, while a null name prints as
             * sceneName='null', the same text a literal "null" name would give.
             */
            @Override
            public String toString() {
                return "SceneDetailDTO{" +
                        "sceneId=" + sceneId +
                        ", accountId=" + accountId +
                        ", sceneName='" + sceneName + '\'' +
                        ", networkNo=" + networkNo +
                        '}';
            }
        }

        /**
         * One device in the flat list; times and status stay as the raw JSON strings with no
         * parsing, so any comparison of bindTime, createTime, createDate or updateTime compares
         * text, not instants.
         */
        public static class DevicesDTO {
            @JsonProperty("deviceCode")
            private String deviceCode;
            @JsonProperty("sceneId")
            private Integer sceneId;
            /**
             * Compared with GroupsDTO.groupId only by callers; nothing here checks that the id
             * matches any entry in groups.
             */
            @JsonProperty("groupId")
            private Integer groupId;
            @JsonProperty("accountId")
            private Integer accountId;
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
            /**
             * Held separately from GroupsDTO.groupName; nothing here keeps the two equal.
             */
            @JsonProperty("groupName")
            private String groupName;
            /**
             * Boxed Boolean, so an absent key gives null, which differs from false.
             */
            @JsonProperty("updateStatus")
            private Boolean updateStatus;

            public String getDeviceCode() {
                return deviceCode;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public Integer getSceneId() {
                return sceneId;
            }

            public void setSceneId(Integer sceneId) {
                this.sceneId = sceneId;
            }

            public Integer getGroupId() {
                return groupId;
            }

            public void setGroupId(Integer groupId) {
                this.groupId = groupId;
            }

            public Integer getAccountId() {
                return accountId;
            }

            public void setAccountId(Integer accountId) {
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

            public Boolean getUpdateStatus() {
                return updateStatus;
            }

            public void setUpdateStatus(Boolean updateStatus) {
                this.updateStatus = updateStatus;
            }

            /**
             * Quotes every field except the three Integer ids and updateStatus, and prints all
             * sixteen fields, so logging many devices yields long lines.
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
                        ", updateStatus=" + updateStatus +
                        '}';
            }
        }

        /**
         * One group with its own nested device list; its fields other than devices match, name for
         * name, the eleven columns declared in GroupTab, so the list has no column of its own.
         */
        public static class GroupsDTO {
            @JsonProperty("groupId")
            private Integer groupId;
            @JsonProperty("sceneId")
            private Integer sceneId;
            @JsonProperty("accountId")
            private Integer accountId;
            @JsonProperty("groupName")
            private String groupName;
            @JsonProperty("channelNo")
            private Integer channelNo;
            /**
             * Untyped like errorCode: a JSON number arrives as a Number subclass, a string as a
             * String, null stays null; reading code must check instanceof before doing arithmetic.
             */
            @JsonProperty("minColorTemperature")
            private Object minColorTemperature;
            /**
             * Nothing here ties this to minColorTemperature; either may be null on its own, and
             * their runtime types may differ.
             */
            @JsonProperty("maxColorTemperature")
            private Object maxColorTemperature;
            /**
             * Also untyped; its runtime class follows the JSON value rather than a fixed Java
             * type.
             */
            @JsonProperty("lightEffectStatus")
            private Object lightEffectStatus;
            @JsonProperty("createTime")
            private String createTime;
            @JsonProperty("updateTime")
            private String updateTime;
            /**
             * Inside GroupsDTO the simple name DevicesDTO resolves to the nested
             * GroupsDTO.DevicesDTO declared below, which shadows ResultDataDTO.DevicesDTO, so
             * Jackson builds those inner objects here.
             */
            @JsonProperty("devices")
            private List<DevicesDTO> devices;
            /**
             * Kept as a String, unlike the Boolean updateStatus on devices, so callers compare its
             * text rather than test a flag.
             */
            @JsonProperty("isUpdate")
            private String isUpdate;

            public String getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(String isUpdate) {
                this.isUpdate = isUpdate;
            }

            public Integer getGroupId() {
                return groupId;
            }

            public void setGroupId(Integer groupId) {
                this.groupId = groupId;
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

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public Integer getChannelNo() {
                return channelNo;
            }

            public void setChannelNo(Integer channelNo) {
                this.channelNo = channelNo;
            }

            public Object getMinColorTemperature() {
                return minColorTemperature;
            }

            public void setMinColorTemperature(Object minColorTemperature) {
                this.minColorTemperature = minColorTemperature;
            }

            public Object getMaxColorTemperature() {
                return maxColorTemperature;
            }

            public void setMaxColorTemperature(Object maxColorTemperature) {
                this.maxColorTemperature = maxColorTemperature;
            }

            public Object getLightEffectStatus() {
                return lightEffectStatus;
            }

            public void setLightEffectStatus(Object lightEffectStatus) {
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

            /**
             * Returns the field itself, so edits affect this group; null when the group's JSON had
             * no devices key.
             */
            public List<DevicesDTO> getDevices() {
                return devices;
            }

            public void setDevices(List<DevicesDTO> devices) {
                this.devices = devices;
            }

            /**
             * The nested devices list prints in full, so one group's string embeds every device's
             * sixteen fields; the three Object fields print in their boxed form, such as 2700 for
             * an Integer.
             */
            @Override
            public String toString() {
                return "GroupsDTO{" +
                        "groupId=" + groupId +
                        ", sceneId=" + sceneId +
                        ", accountId=" + accountId +
                        ", groupName='" + groupName + '\'' +
                        ", channelNo=" + channelNo +
                        ", minColorTemperature=" + minColorTemperature +
                        ", maxColorTemperature=" + maxColorTemperature +
                        ", lightEffectStatus=" + lightEffectStatus +
                        ", createTime='" + createTime + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", devices=" + devices +
                        ", isUpdate='" + isUpdate + '\'' +
                        '}';
            }

            /**
             * Same keys and field types as ResultDataDTO.DevicesDTO but a separate class, so a new
             * key or edited annotation in one must be repeated in the other for both lists to read
             * the same JSON.
             */
            public static class DevicesDTO {
                @JsonProperty("deviceCode")
                private String deviceCode;
                @JsonProperty("sceneId")
                private Integer sceneId;
                @JsonProperty("groupId")
                private Integer groupId;
                @JsonProperty("accountId")
                private Integer accountId;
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
                /**
                 * Boxed like its counterpart in the flat list; null when the key is absent.
                 */
                @JsonProperty("updateStatus")
                private Boolean updateStatus;

                public String getDeviceCode() {
                    return deviceCode;
                }

                public void setDeviceCode(String deviceCode) {
                    this.deviceCode = deviceCode;
                }

                public Integer getSceneId() {
                    return sceneId;
                }

                public void setSceneId(Integer sceneId) {
                    this.sceneId = sceneId;
                }

                public Integer getGroupId() {
                    return groupId;
                }

                public void setGroupId(Integer groupId) {
                    this.groupId = groupId;
                }

                public Integer getAccountId() {
                    return accountId;
                }

                public void setAccountId(Integer accountId) {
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

                public Boolean getUpdateStatus() {
                    return updateStatus;
                }

                public void setUpdateStatus(Boolean updateStatus) {
                    this.updateStatus = updateStatus;
                }

                /**
                 * Output has the same form and DevicesDTO{ prefix as
                 * ResultDataDTO.DevicesDTO.toString, so printed text does not show which of the
                 * two classes an object belongs to.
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
                            ", updateStatus=" + updateStatus +
                            '}';
                }
            }
        }
    }
}
