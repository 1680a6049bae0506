/*
 * Holds the full record of one device as a mutable bean: identity and ownership ids, display
 * names, model and version strings, several time strings, and power, online, battery and update
 * flags. It implements Serializable, so every field is written out when the object is serialized.
 * All field types here are primitives or String, which keeps that working.
 */
package com.veldavio.newwer.module.scene.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a member changes it, and older serialized copies then no longer read back.
 */
public class DevicesBean implements Serializable {
    /**
     * Fields that are never set keep their defaults: 0 for id, sceneId, groupId, accountId and
     * battery, false for the flags, and null for the strings. An id of 0 therefore cannot be told
     * apart from a missing one.
     */
    private int id;
    /**
     * The accessors isChecked()/setChecked(), isPower()/setPower() and isOnline()/setOnline() make
     * bean introspection see properties named checked, power and online, while the fields are
     * named isChecked, isPower and isOnline; anything that goes by field name sees the is- names.
     */
    private boolean isChecked;
    private String deviceCode;
    private int sceneId;
    private int groupId;
    private int accountId;
    private String deviceType;
    private String deviceName;
    private String deviceModel;
    private String firmwareVersion;
    private String protocolVersion;
    /**
     * bindTime, createTime, createDate and updateTime are kept as plain strings, so no parsing or
     * format check happens in this class.
     */
    private String bindTime;
    private String deviceStatus;
    private String createTime;
    private String createDate;
    private String updateTime;
    private String groupName;
    private String deviceDefaultName;
    private boolean isPower;
    private boolean isOnline;
    /**
     * setBattery has no range check, so any int, including a negative one, is stored as given.
     */
    private int battery;
    private boolean updateStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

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

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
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

    public String getDeviceDefaultName() {
        return deviceDefaultName;
    }

    public void setDeviceDefaultName(String deviceDefaultName) {
        this.deviceDefaultName = deviceDefaultName;
    }

    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean isPower) {
        this.isPower = isPower;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean isUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }
}
