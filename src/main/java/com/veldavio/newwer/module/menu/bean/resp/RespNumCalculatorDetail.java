/*
 * Carries the stored details of one numeric-ratio plan: id, flag, name and type, colour
 * temperature, illuminance, light cycle, camera settings, key and fill light values, and a
 * creation time. Each value is a private field with a plain getter and setter, with no parsing or
 * checks. Values come back as they were set, and unset fields keep their defaults of 0, false or
 * null. Every field is an int, boolean or String, so Serializable lets the whole object pass
 * through Java object serialization. toString prints all nineteen fields in declaration order.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.io.Serializable;

/**
 * @description 数值配比详情返回实体类
 */
public class RespNumCalculatorDetail implements Serializable {

    /**
     * Neither the id nor the flag has a doc comment. The id is 0 until set and the flag is false
     * until set.
     */
    private int colorTempIlluminanceId;
    private boolean ausleseStatus;
    /**
     * 数值配比方案名称
     */
    private String colorTempilluminanceName;
    /**
     * 数值配比类型
     */
    private String colorTempilluminanceType;
    /**
     * 色温
     */
    private String colorTempValue;
    /**
     * 照度
     */
    private String luminousValue;
    /**
     * 灯光周期
     */
    private String lightCycleValue;
    /**
     * 感光度
     */
    private int lightSensitivity;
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
    private int frameRate;
    /**
     * 角度
     */
    private int angleValue;
    /**
     * 光比状态
     */
    private String lightRatioStatus;
    /**
     * 光比
     */
    private String lightRatio;
    /**
     * 主灯光光圈
     */
    private String keyAperture;
    /**
     * 补灯光光圈
     */
    private String fillAperture;
    /**
     * 主灯光照度
     */
    private String keyIlluminance;
    /**
     * 补灯光照度
     */
    private String fillIlluminace;
    /**
     * 数值配比创建时间
     */
    private String createTime;

    public int getColorTempIlluminanceId() {
        return colorTempIlluminanceId;
    }

    public void setColorTempIlluminanceId(int colorTempIlluminanceId) {
        this.colorTempIlluminanceId = colorTempIlluminanceId;
    }

    public boolean isAusleseStatus() {
        return ausleseStatus;
    }

    public void setAusleseStatus(boolean ausleseStatus) {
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

    /**
     * Sensitivity, frame rate and angle are ints here, so they cannot hold fractional values; the
     * light calculator detail keeps the same three as doubles.
     */
    public int getLightSensitivity() {
        return lightSensitivity;
    }

    public void setLightSensitivity(int lightSensitivity) {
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

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getAngleValue() {
        return angleValue;
    }

    public void setAngleValue(int angleValue) {
        this.angleValue = angleValue;
    }

    /**
     * The status is a String here but an Object in the list row RecordsBean. Copying it from a row
     * therefore needs a conversion such as String.valueOf, which turns a null row value into the
     * text "null".
     */
    public String getLightRatioStatus() {
        return lightRatioStatus;
    }

    public void setLightRatioStatus(String lightRatioStatus) {
        this.lightRatioStatus = lightRatioStatus;
    }

    /**
     * The ratio, the key and fill apertures and the key and fill illuminances are all kept as
     * text. Nothing here derives one of these values from another, so any relation between them is
     * up to the caller.
     */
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

    /**
     * The creation time is a String with no format imposed by this class, so any date parsing, and
     * the choice of format, is left to the caller.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // String fields are quoted and int and boolean fields are not. For example, a createTime
        // that was never set prints as createTime='null'.
        return "RespNumCalculatorDetail{" +
                "colorTempIlluminanceId=" + colorTempIlluminanceId +
                ", ausleseStatus=" + ausleseStatus +
                ", colorTempilluminanceName='" + colorTempilluminanceName + '\'' +
                ", colorTempilluminanceType='" + colorTempilluminanceType + '\'' +
                ", colorTempValue='" + colorTempValue + '\'' +
                ", luminousValue='" + luminousValue + '\'' +
                ", lightCycleValue='" + lightCycleValue + '\'' +
                ", lightSensitivity=" + lightSensitivity +
                ", shutterType='" + shutterType + '\'' +
                ", speedValue='" + speedValue + '\'' +
                ", frameRate=" + frameRate +
                ", angleValue=" + angleValue +
                ", lightRatioStatus='" + lightRatioStatus + '\'' +
                ", lightRatio='" + lightRatio + '\'' +
                ", keyAperture='" + keyAperture + '\'' +
                ", fillAperture='" + fillAperture + '\'' +
                ", keyIlluminance='" + keyIlluminance + '\'' +
                ", fillIlluminace='" + fillIlluminace + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
