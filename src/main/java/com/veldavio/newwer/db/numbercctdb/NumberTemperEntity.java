/*
 * Plain holder for one table row: 24 String fields, one per column of NumberTemperTab, each with
 * an unchecked getter and setter. The DAO reads the getters to build its ContentValues and fills a
 * new instance through the setters for each cursor row, while toString feeds the DAO's log lines.
 * Every value, numeric or not, is kept as text, matching the text columns of CREATE_TABLE. Only
 * isNewAdd and isUpdate start with a value, taken from AppConstant; all other fields start null.
 */
package com.veldavio.newwer.db.numbercctdb;

import com.veldavio.newwer.app.AppConstant;

public class NumberTemperEntity {

    /**
     * Row key: insert stores it under KEY_PID, and update writes it over the key of the row it
     * matched.
     */
    private String colorTempIlluminanceId;

    private String accountId;

    /**
     * Filled only by the DAO's readers. insert and update never send it, so setting it here does
     * not change the table.
     */
    private String ausleseStatus;

    private String colorTempilluminanceName;

    private String colorTempilluminanceType;

    private String colorTempValue;

    private String luminousValue;

    private String lightCycleValue;

    private String lightSensitivity;

    private String shutterType;

    private String speedValue;

    private String frameRate;

    private String angleValue;

    private String lightRatioStatus;

    private String lightRatio;

    private String keyAperture;

    private String fillAperture;

    private String keyIlluminance;

    /**
     * Spelled as its column name string in NumberTemperTab. The DAO maps each field explicitly, so
     * renaming the field alone leaves the column as it is.
     */
    private String fillIlluminace;

    private String deleteStatus;

    private String createTime;

    /**
     * The default is the text form of AppConstant.IS_UPDATE_DEFASULT, so a new entity inserted
     * without calling setIsNewAdd stores that text rather than NULL.
     */
    private String isNewAdd=AppConstant.IS_UPDATE_DEFASULT+"";

    /**
     * Same default as isNewAdd. The DAO readers overwrite it with the column value, which may be
     * null.
     */
    private String isUpdate=AppConstant.IS_UPDATE_DEFASULT+"";

    private String updateTime;


    /**
     * insert stores this value as the primary key, so a second insert with the same value leaves
     * only the first row.
     */
    public String getColorTempIlluminanceId() {
        return colorTempIlluminanceId;
    }

    public void setColorTempIlluminanceId(String colorTempIlluminanceId) {
        this.colorTempIlluminanceId = colorTempIlluminanceId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns a value only for entities built by the DAO readers or set by hand, because the table
     * column is never written through insert or update.
     */
    public String getAusleseStatus() {
        return ausleseStatus;
    }

    public void setAusleseStatus(String ausleseStatus) {
        this.ausleseStatus = ausleseStatus;
    }

    public String getColorTempilluminanceName() {
        return colorTempilluminanceName;
    }

    public void setColorTempilluminanceName(String colorTempilluminanceName) {
        this.colorTempilluminanceName = colorTempilluminanceName;
    }

    public String getColorTempilluminanceType() {
        return colorTempilluminanceType;
    }

    public void setColorTempilluminanceType(String colorTempilluminanceType) {
        this.colorTempilluminanceType = colorTempilluminanceType;
    }

    public String getColorTempValue() {
        return colorTempValue;
    }

    public void setColorTempValue(String colorTempValue) {
        this.colorTempValue = colorTempValue;
    }

    public String getLuminousValue() {
        return luminousValue;
    }

    public void setLuminousValue(String luminousValue) {
        this.luminousValue = luminousValue;
    }

    public String getLightCycleValue() {
        return lightCycleValue;
    }

    public void setLightCycleValue(String lightCycleValue) {
        this.lightCycleValue = lightCycleValue;
    }

    public String getLightSensitivity() {
        return lightSensitivity;
    }

    public void setLightSensitivity(String lightSensitivity) {
        this.lightSensitivity = lightSensitivity;
    }

    public String getShutterType() {
        return shutterType;
    }

    public void setShutterType(String shutterType) {
        this.shutterType = shutterType;
    }

    public String getSpeedValue() {
        return speedValue;
    }

    public void setSpeedValue(String speedValue) {
        this.speedValue = speedValue;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public String getAngleValue() {
        return angleValue;
    }

    public void setAngleValue(String angleValue) {
        this.angleValue = angleValue;
    }

    public String getLightRatioStatus() {
        return lightRatioStatus;
    }

    public void setLightRatioStatus(String lightRatioStatus) {
        this.lightRatioStatus = lightRatioStatus;
    }

    public String getLightRatio() {
        return lightRatio;
    }

    public void setLightRatio(String lightRatio) {
        this.lightRatio = lightRatio;
    }

    public String getKeyAperture() {
        return keyAperture;
    }

    public void setKeyAperture(String keyAperture) {
        this.keyAperture = keyAperture;
    }

    public String getFillAperture() {
        return fillAperture;
    }

    public void setFillAperture(String fillAperture) {
        this.fillAperture = fillAperture;
    }

    public String getKeyIlluminance() {
        return keyIlluminance;
    }

    public void setKeyIlluminance(String keyIlluminance) {
        this.keyIlluminance = keyIlluminance;
    }

    public String getFillIlluminace() {
        return fillIlluminace;
    }

    public void setFillIlluminace(String fillIlluminace) {
        this.fillIlluminace = fillIlluminace;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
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

    /**
     * Nothing in the DAO updates this field; update stores exactly what was set here.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getIsNewAdd() {
        return isNewAdd;
    }

    /**
     * Passing null replaces the default, so the next insert or update stores NULL in that column.
     */
    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Prints all 24 fields, showing null as the text null. insert and update log this string, so
     * every field value appears in the log output.
     */
    @Override
    public String toString() {
        return "NumberTemperEntity{" +
                "colorTempIlluminanceId='" + colorTempIlluminanceId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", ausleseStatus='" + ausleseStatus + '\'' +
                ", colorTempilluminanceName='" + colorTempilluminanceName + '\'' +
                ", colorTempilluminanceType='" + colorTempilluminanceType + '\'' +
                ", colorTempValue='" + colorTempValue + '\'' +
                ", luminousValue='" + luminousValue + '\'' +
                ", lightCycleValue='" + lightCycleValue + '\'' +
                ", lightSensitivity='" + lightSensitivity + '\'' +
                ", shutterType='" + shutterType + '\'' +
                ", speedValue='" + speedValue + '\'' +
                ", frameRate='" + frameRate + '\'' +
                ", angleValue='" + angleValue + '\'' +
                ", lightRatioStatus='" + lightRatioStatus + '\'' +
                ", lightRatio='" + lightRatio + '\'' +
                ", keyAperture='" + keyAperture + '\'' +
                ", fillAperture='" + fillAperture + '\'' +
                ", keyIlluminance='" + keyIlluminance + '\'' +
                ", fillIlluminace='" + fillIlluminace + '\'' +
                ", deleteStatus='" + deleteStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isNewAdd='" + isNewAdd + '\'' +
                ", isUpdate='" + isUpdate + '\'' +
                '}';
    }
}
