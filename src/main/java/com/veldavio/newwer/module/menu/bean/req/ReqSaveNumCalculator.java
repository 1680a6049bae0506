/*
 * Holds the inputs a colorTempilluminance calculator save sends through
 * NumCalculatorAPI.saveNumCalculator. They cover name and type, colorTemp and luminous values,
 * exposure settings, and key and fill values with a light ratio and its status. Like
 * ReqSaveLightCalculator, it keeps most values as Strings and only sensitivity, frame rate and
 * angle as doubles, and it is Serializable.
 */
package com.veldavio.newwer.module.menu.bean.req;

import java.io.Serializable;

public class ReqSaveNumCalculator implements Serializable {

    private String colorTempilluminanceName;
    private String colorTempilluminanceType;
    private String colorTempValue;
    private String luminousValue;
    /**
     * lightCycleValue has no initial value here, so it stays null unless set, unlike the "0"
     * default in ReqSaveLightCalculator.
     */
    private String lightCycleValue;
    /**
     * lightSensitivity, frameRate and angleValue start at 0.0, so an unset one cannot be told
     * apart from a real zero.
     */
    private double lightSensitivity;
    private String shutterType;
    private String speedValue;
    private double frameRate;
    private double angleValue;
    /**
     * lightRatioStatus is a String, not a boolean, and nothing in this class links it to
     * lightRatio or to the key and fill values.
     */
    private String lightRatioStatus;
    private String lightRatio;
    /**
     * keyAperture, fillAperture, keyIlluminance and fillIlluminace form key and fill pairs held as
     * Strings. Each starts null and is checked nowhere here.
     */
    private String keyAperture;
    private String fillAperture;
    private String keyIlluminance;
    private String fillIlluminace;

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
}
