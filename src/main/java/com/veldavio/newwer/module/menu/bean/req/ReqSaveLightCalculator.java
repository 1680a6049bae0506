/*
 * Holds the inputs a light-calculator save sends through LightCalculatorAPI.saveLightCalculator:
 * name and type, exposure settings, light source, distance and output values, and two pattern
 * flags. Most measured values are kept as Strings, so callers format that text themselves.
 * Sensitivity, frame rate and angle are doubles. The class implements Serializable, so a filled
 * instance can pass through Java serialization.
 */
package com.veldavio.newwer.module.menu.bean.req;

import java.io.Serializable;

public class ReqSaveLightCalculator implements Serializable {

    private String lightCalculateType;
    private String lightCalculateName;
    private String shutterType;
    /**
     * lightSensitivity, frameRate and angleValue are doubles that start at 0.0, so an unset one
     * still holds 0.0 and cannot be told apart from a real zero.
     */
    private double lightSensitivity;
    private String lightSourceType;
    /**
     * The String values from distanceValue onward start null, except lightCycleValue, so any of
     * them the caller never sets carries no value.
     */
    private String distanceValue;
    private String luminousAngleValue;
    private String luminousFlusValue;
    /**
     * lightCycleValue is the only field with an initial value. It starts as the text "0", so it
     * holds "0" even when the caller never sets it. ReqSaveNumCalculator has no such default.
     */
    private String lightCycleValue ="0";
    private String powerValue;
    private String luminousValue;
    private String speedValue;
    private double frameRate;
    private double angleValue;
    /**
     * faPattern and mftPattern start false and are read through isFaPattern and isMftPattern, the
     * boolean getter form.
     */
    private boolean faPattern;
    private boolean mftPattern;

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

    public String getShutterType() {
        return shutterType;
    }

    public void setShutterType(String shutterType) {
        this.shutterType = shutterType;
    }

    public double getLightSensitivity() {
        return lightSensitivity;
    }

    public void setLightSensitivity(double lightSensitivity) {
        this.lightSensitivity = lightSensitivity;
    }

    public String getLightSourceType() {
        return lightSourceType;
    }

    public void setLightSourceType(String lightSourceType) {
        this.lightSourceType = lightSourceType;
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

    /**
     * Passing null here replaces the "0" default, so a caller that clears the field sends no cycle
     * value at all.
     */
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
}
