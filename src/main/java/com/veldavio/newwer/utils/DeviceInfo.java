/*
 * Holds the capability profile of one light model: its scene-effect set, colour-temperature
 * bounds, command protocol, firmware update mode and feature flags.
 * DeviceInfoUnit.getDeviceInfoByDeviceModel builds instances with fixed values per model. The
 * channel-level checks in DeviceInfoUnit then read the flags and bounds of every device in a group
 * to decide what the group as a whole offers. Every field has a plain setter, and only the
 * colour-temperature range has logic: it is brought in line with the min and max fields when read.
 */
package com.veldavio.newwer.utils;

import android.util.Range;

/**
 * Describe: 设备信息
 */
public class DeviceInfo {
    /**
     * DeviceInfoUnit.getEffecType compares this against its SCENE_CLASSIFY_* constants, so values
     * must use those codes.
     */
    private int sceneClassify; //场景分区 1=9种，2=17种，3=18种
    /**
     * Stored as float, but the constructor and setter accept int, so only whole kelvin values can
     * be set; DeviceInfoUnit.getGroupRang collects these to intersect group ranges.
     */
    private float minColorTemperature;//设备最小色温
    private float maxColorTemperature;//设备最大色温
    /**
     * Cached range that may be null or disagree with the min and max fields until
     * getColorTemperatureRange rebuilds it.
     */
    private Range<Float> colorTemperatureRange = null;//色温条
    /**
     * Codes follow DeviceInfoUnit's COMMAND_TYPE_* constants, which also define the values 3 and
     * 4.
     */
    private int commandType; //0=旧设备(单片机设备),1=新设备(mdme协议),2=无极设备
    private boolean haveGM; //是否具有绿色
    private boolean supportHSI; //是否支持hsi设置
    private boolean supportGroup;//是否支持组合
    private int firmwareUpdateMode;//1=DFU，2=OTA
    private boolean supportRGBCW;//是否支持rgbcw
    private String deviceModel;
    private boolean isHaveEffectPick; //0=无效果调节，1=有效果调节
    private boolean isHaveManual; //0=无手动调节，1=有手动调节

    /**
     * Min and max arrive as int and are widened to float; the supplied range is stored as given
     * and is only checked against them later, by the getter.
     */
    public DeviceInfo(int sceneClassify, int minColorTemperature, int maxColorTemperature, Range<Float> colorTemperatureRange, int commandType, boolean haveGM, boolean supportHSI, boolean supportGroup, int firmwareUpdateMode, boolean supportRGBCW, String deviceModel, boolean isHaveEffectPick, boolean isHaveManual) {
        this.sceneClassify = sceneClassify;
        this.minColorTemperature = minColorTemperature;
        this.maxColorTemperature = maxColorTemperature;
        this.colorTemperatureRange = colorTemperatureRange;
        this.commandType = commandType;
        this.haveGM = haveGM;
        this.supportHSI = supportHSI;
        this.supportGroup = supportGroup;
        this.firmwareUpdateMode = firmwareUpdateMode;
        this.supportRGBCW = supportRGBCW;
        this.deviceModel = deviceModel;
        this.isHaveEffectPick = isHaveEffectPick;
        this.isHaveManual = isHaveManual;
    }

    public int getSceneClassify() {
        return sceneClassify;
    }

    public void setSceneClassify(int sceneClassify) {
        this.sceneClassify = sceneClassify;
    }

    public float getMinColorTemperature() {
        return minColorTemperature;
    }

    public void setMinColorTemperature(int minColorTemperature) {
        this.minColorTemperature = minColorTemperature;
    }

    public float getMaxColorTemperature() {
        return maxColorTemperature;
    }

    public void setMaxColorTemperature(int maxColorTemperature) {
        this.maxColorTemperature = maxColorTemperature;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Always returns a range matching the current min and max: if the cache is null or either
     * bound differs, a new Range is built from the fields. The Float bounds are unboxed for the !=
     * comparison, so equal numbers count as a match. Example: with min 3200, max 5600 and a cached
     * range of 2500 to 5600, a new 3200 to 5600 range is stored and returned. Range's constructor
     * throws IllegalArgumentException if min exceeds max.
     */
    public Range<Float> getColorTemperatureRange() {
        if (colorTemperatureRange == null || colorTemperatureRange.getLower() != minColorTemperature || colorTemperatureRange.getUpper() != maxColorTemperature) {
            colorTemperatureRange = new Range<>(minColorTemperature, maxColorTemperature);
        }
        return colorTemperatureRange;
    }

    /**
     * A range set here is replaced on the next getColorTemperatureRange call unless its bounds
     * equal the min and max fields.
     */
    public void setColorTemperatureRange(Range<Float> colorTemperatureRange) {
        this.colorTemperatureRange = colorTemperatureRange;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public boolean isHaveGM() {
        return haveGM;
    }

    public void setHaveGM(boolean haveGM) {
        this.haveGM = haveGM;
    }

    public boolean isSupportHSI() {
        return supportHSI;
    }

    public void setSupportHSI(boolean supportHSI) {
        this.supportHSI = supportHSI;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public void setSupportGroup(boolean supportGroup) {
        this.supportGroup = supportGroup;
    }

    public int getFirmwareUpdateMode() {
        return firmwareUpdateMode;
    }

    public void setFirmwareUpdateMode(int firmwareUpdateMode) {
        this.firmwareUpdateMode = firmwareUpdateMode;
    }

    public boolean isSupportRGBCW() {
        return supportRGBCW;
    }

    public void setSupportRGBCW(boolean supportRGBCW) {
        this.supportRGBCW = supportRGBCW;
    }

    public boolean isHaveEffectPick() {
        return isHaveEffectPick;
    }

    public void setHaveEffectPick(boolean haveEffectPick) {
        isHaveEffectPick = haveEffectPick;
    }

    public boolean isHaveManual() {
        return isHaveManual;
    }

    public void setHaveManual(boolean haveManual) {
        isHaveManual = haveManual;
    }

    @Override
    public String toString() {
        // Prints the colorTemperatureRange field directly rather than through the getter, so it
        // shows null or whatever range was last stored, even if it differs from min and max.
        return "DeviceInfo{" +
                "sceneClassify=" + sceneClassify +
                ", minColorTemperature=" + minColorTemperature +
                ", maxColorTemperature=" + maxColorTemperature +
                ", colorTemperatureRange=" + colorTemperatureRange +
                ", commandType=" + commandType +
                ", haveGM=" + haveGM +
                ", supportHSI=" + supportHSI +
                ", isHaveEffectPick=" + isHaveEffectPick +
                ", isHaveManual=" + isHaveManual +
                ", supportGroup=" + supportGroup +
                ", firmwareUpdateMode=" + firmwareUpdateMode +
                ", supportRGBCW=" + supportRGBCW +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }
}
