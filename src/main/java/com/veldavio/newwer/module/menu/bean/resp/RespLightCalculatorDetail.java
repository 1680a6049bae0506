/*
 * Carries the stored details of one light calculation: its id, type, name, a flag, the lighting
 * inputs and the camera settings. Each value sits in a private field reached through a plain
 * getter and setter pair, with no parsing, checking or derived values. A value comes back exactly
 * as it was set, and an unset field keeps its Java default of 0, 0.0, false or null. The class
 * implements Serializable, and every field is a primitive or a String, so the whole object can
 * pass through Java object serialization. toString lists every field in declaration order.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.io.Serializable;

/**
 * @description 灯光计算详情返回实体类
 */
public class RespLightCalculatorDetail implements Serializable {

    /**
     * 计算id
     */
    private int lightCalculatorId;
    /**
     * 计算类型
     */
    private String lightCalculateType;
    /**
     * 方案名
     */
    private String lightCalculateName;
    /**
     * The getter for this flag is named isAusleseStatus rather than getAusleseStatus, which is the
     * JavaBean form for boolean properties. The flag stays false until setAusleseStatus is called.
     */
    private boolean ausleseStatus;
    /**
     * 光源类别
     */
    private String lightSourceType;
    /**
     * 距离值
     */
    private String distanceValue;
    /**
     * 灯具角度
     */
    private String luminousAngleValue;
    /**
     * 灯具光通量
     */
    private String luminousFlusValue;
    /**
     * 光周期
     */
    private String lightCycleValue;
    /**
     * 灯具功率值
     */
    private String powerValue;
    /**
     * 亮度值
     */
    private String luminousValue;
    /**
     * 感光度
     */
    private double lightSensitivity;
    /**
     * 快门类型
     */
    private String shutterType;
    /**
     * 快门速度
     */
    private String speedValue;
    /**
     * 帧率
     */
    private double frameRate;
    /**
     * 角度
     */
    private double angleValue;
    /**
     * These are two boolean flags with nothing in this class linking them. Each defaults to false
     * and is read through isFaPattern or isMftPattern.
     */
    private boolean faPattern;
    private boolean mftPattern;

    /**
     * Returns the int id as stored. An object that was never given an id reports 0, so this class
     * alone cannot tell an id of 0 from an unset one.
     */
    public int getLightCalculatorId() {
        return lightCalculatorId;
    }

    public void setLightCalculatorId(int lightCalculatorId) {
        this.lightCalculatorId = lightCalculatorId;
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

    public boolean isAusleseStatus() {
        return ausleseStatus;
    }

    public void setAusleseStatus(boolean ausleseStatus) {
        this.ausleseStatus = ausleseStatus;
    }

    public String getLightSourceType() {
        return lightSourceType;
    }

    public void setLightSourceType(String lightSourceType) {
        this.lightSourceType = lightSourceType;
    }

    /**
     * Distance, lamp angle, flux, light cycle, power and brightness are all held as Strings, not
     * numbers. Callers must parse them before doing any arithmetic: for example, "3.5" comes back
     * as text, and null comes back if the setter was never called.
     */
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

    /**
     * Sensitivity, frame rate and angle are doubles here, but the numeric-ratio detail class holds
     * the same three as int. Copying from here to there needs an explicit cast that drops the
     * fraction, so 23.976 becomes 23.
     */
    public double getLightSensitivity() {
        return lightSensitivity;
    }

    public void setLightSensitivity(double lightSensitivity) {
        this.lightSensitivity = lightSensitivity;
    }

    public String getShutterType() {
        return shutterType;
    }

    public void setShutterType(String shutterType) {
        this.shutterType = shutterType;
    }

    /**
     * The shutter speed is a String, kept apart from the shutter type, and it is returned without
     * any conversion.
     */
    public String getSpeedValue() {
        return speedValue;
    }

    public void setSpeedValue(String speedValue) {
        this.speedValue = speedValue;
    }

    public double getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(double frameRate) {
        this.frameRate = frameRate;
    }

    public double getAngleValue() {
        return angleValue;
    }

    public void setAngleValue(double angleValue) {
        this.angleValue = angleValue;
    }

    public boolean isFaPattern() {
        return faPattern;
    }

    public void setFaPattern(boolean faPattern) {
        this.faPattern = faPattern;
    }

    public boolean isMftPattern() {
        return mftPattern;
    }

    public void setMftPattern(boolean mftPattern) {
        this.mftPattern = mftPattern;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric or boolean fields are not. A null
        // String prints as 'null', and a double set to 24 prints as 24.0.
        return "RespLightCalculatorDetail{" +
                "lightCalculatorId=" + lightCalculatorId +
                ", lightCalculateType='" + lightCalculateType + '\'' +
                ", lightCalculateName='" + lightCalculateName + '\'' +
                ", ausleseStatus=" + ausleseStatus +
                ", lightSourceType='" + lightSourceType + '\'' +
                ", distanceValue='" + distanceValue + '\'' +
                ", luminousAngleValue='" + luminousAngleValue + '\'' +
                ", luminousFlusValue='" + luminousFlusValue + '\'' +
                ", lightCycleValue='" + lightCycleValue + '\'' +
                ", powerValue='" + powerValue + '\'' +
                ", luminousValue='" + luminousValue + '\'' +
                ", lightSensitivity=" + lightSensitivity +
                ", shutterType='" + shutterType + '\'' +
                ", speedValue='" + speedValue + '\'' +
                ", frameRate=" + frameRate +
                ", angleValue=" + angleValue +
                ", faPattern=" + faPattern +
                ", mftPattern=" + mftPattern +
                '}';
    }
}
