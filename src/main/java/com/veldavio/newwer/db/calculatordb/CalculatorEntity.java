/*
 * Holds one calculator record as plain String properties whose names match the column names
 * declared in CalculatorTab, so each field corresponds to one text column of calculator_tab. Every
 * value, including the numeric-looking ones and the timestamps, is kept as text with no parsing or
 * validation here, so callers convert them. Two bookkeeping flags, isNewAdd and isUpdate, start
 * from the text form of a shared constant rather than null. toString prints every field, which
 * makes it usable for logging a whole row.
 */
package com.veldavio.newwer.db.calculatordb;

import com.veldavio.newwer.app.AppConstant;

public class CalculatorEntity {
    /**
     * Maps to the text primary key of calculator_tab, so two entities with the same id describe
     * the same row.
     */
    private String lightCalculatorId;
    /**
     * Kept as text; nothing in this class checks it against any account.
     */
    private String accountId;
    private String lightCalculateType;
    private String lightCalculateName;
    /**
     * ausleseStatus, faPattern and mftPattern are opaque strings whose meaning is set by the code
     * that fills them, not here.
     */
    private String ausleseStatus;
    private String lightSourceType;
    private String faPattern;
    private String mftPattern;
    /**
     * The measurement values from here to angleValue are Strings: a reading such as 3.5 is held as
     * "3.5" and must be parsed by whoever does arithmetic on it, and null means the value was
     * never set.
     */
    private String distanceValue;
    private String luminousAngleValue;
    private String luminousFlusValue;
    private String lightCycleValue;
    private String powerValue;
    private String luminousValue;
    private String lightSensitivity;
    private String shutterType;
    private String speedValue;
    private String frameRate;
    private String angleValue;


    /**
     * A status string stored with the record; setting it does not remove anything from the table.
     */
    private String deleteStatus;
    /**
     * Both timestamps are free-form text; this class enforces no format or order between them.
     */
    private String createTime;
    private String updateTime;

    /**
     * 是否是新增的
     */
    private String isNewAdd = AppConstant.IS_UPDATE_DEFASULT + "";
    /**
     * 是否修改过，默认没修改
     */
    private String isUpdate = AppConstant.IS_UPDATE_DEFASULT + "";

    public String getLightCalculatorId() {
        return lightCalculatorId;
    }

    /**
     * No checks are made: a null or duplicate id is accepted here and can only be rejected when it
     * reaches the primary-key column.
     */
    public void setLightCalculatorId(String lightCalculatorId) {
        this.lightCalculatorId = lightCalculatorId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLightCalculateType() {
        return lightCalculateType;
    }

    public void setLightCalculateType(String lightCalculateType) {
        this.lightCalculateType = lightCalculateType;
    }

    public String getLightCalculateName() {
        return lightCalculateName;
    }

    public void setLightCalculateName(String lightCalculateName) {
        this.lightCalculateName = lightCalculateName;
    }

    public String getAusleseStatus() {
        return ausleseStatus;
    }

    public void setAusleseStatus(String ausleseStatus) {
        this.ausleseStatus = ausleseStatus;
    }

    public String getLightSourceType() {
        return lightSourceType;
    }

    public void setLightSourceType(String lightSourceType) {
        this.lightSourceType = lightSourceType;
    }

    public String getFaPattern() {
        return faPattern;
    }

    public void setFaPattern(String faPattern) {
        this.faPattern = faPattern;
    }

    public String getMftPattern() {
        return mftPattern;
    }

    public void setMftPattern(String mftPattern) {
        this.mftPattern = mftPattern;
    }

    public String getDistanceValue() {
        return distanceValue;
    }

    public void setDistanceValue(String distanceValue) {
        this.distanceValue = distanceValue;
    }

    public String getLuminousAngleValue() {
        return luminousAngleValue;
    }

    public void setLuminousAngleValue(String luminousAngleValue) {
        this.luminousAngleValue = luminousAngleValue;
    }

    public String getLuminousFlusValue() {
        return luminousFlusValue;
    }

    public void setLuminousFlusValue(String luminousFlusValue) {
        this.luminousFlusValue = luminousFlusValue;
    }

    public String getLightCycleValue() {
        return lightCycleValue;
    }

    public void setLightCycleValue(String lightCycleValue) {
        this.lightCycleValue = lightCycleValue;
    }

    public String getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(String powerValue) {
        this.powerValue = powerValue;
    }

    public String getLuminousValue() {
        return luminousValue;
    }

    public void setLuminousValue(String luminousValue) {
        this.luminousValue = luminousValue;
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsNewAdd() {
        return isNewAdd;
    }

    /**
     * Replaces the constant-based default; null is accepted and toString would then show 'null'.
     */
    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    /**
     * Follows the same rule as setIsNewAdd: the value overrides the constant-based default and is
     * stored unchecked.
     */
    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, each wrapped in single quotes; a null
        // field prints as 'null' instead of throwing, because string concatenation turns null into
        // that text. For a freshly constructed entity, every field shows 'null' except isNewAdd
        // and isUpdate, which show the constant's text.
        return "CalculatorEntity{" +
                "lightCalculatorId='" + lightCalculatorId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", lightCalculateType='" + lightCalculateType + '\'' +
                ", lightCalculateName='" + lightCalculateName + '\'' +
                ", ausleseStatus='" + ausleseStatus + '\'' +
                ", lightSourceType='" + lightSourceType + '\'' +
                ", faPattern='" + faPattern + '\'' +
                ", mftPattern='" + mftPattern + '\'' +
                ", distanceValue='" + distanceValue + '\'' +
                ", luminousAngleValue='" + luminousAngleValue + '\'' +
                ", luminousFlusValue='" + luminousFlusValue + '\'' +
                ", lightCycleValue='" + lightCycleValue + '\'' +
                ", powerValue='" + powerValue + '\'' +
                ", luminousValue='" + luminousValue + '\'' +
                ", lightSensitivity='" + lightSensitivity + '\'' +
                ", shutterType='" + shutterType + '\'' +
                ", speedValue='" + speedValue + '\'' +
                ", frameRate='" + frameRate + '\'' +
                ", angleValue='" + angleValue + '\'' +
                ", deleteStatus='" + deleteStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isNewAdd='" + isNewAdd + '\'' +
                ", isUpdate='" + isUpdate + '\'' +
                '}';
    }
}
