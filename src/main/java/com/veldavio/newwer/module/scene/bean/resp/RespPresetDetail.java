/*
 * Carries one device entry of a preset: its ids, device code, name and model, colour temperature,
 * brightness and timestamps, plus two local boolean flags. Every member is a plain get or set with
 * no checks, and toString prints every field.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespPresetDetail {
    /**
     * selected and isChecked are separate flags: setting one never changes the other, and both
     * start false.
     */
    private boolean selected;
    /**
     * Both ids are primitive ints, so a value that was never set reads as 0 rather than null.
     */
    private int detailId;
    private int presetId;
    private String deviceCode;
    /**
     * Kept as a string, unlike brightness, which is an int; this class does no parsing or range
     * check on either.
     */
    private String colorTemperature;
    private int brightness;
    /**
     * Timestamps are stored as the strings given and are not parsed into dates.
     */
    private String createTime;
    private String updateTime;
    private String deviceName;
    /**
     * Package-private, unlike the other fields, so code in the same package can read it directly
     * as well as through isChecked() and setChecked().
     */
    boolean isChecked;
    private String deviceModel;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(String colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null value prints as 'null' inside the
        // quotes; both boolean flags are included.
        return "RespPresetDetail{" +
                "detailId=" + detailId +
                ", presetId=" + presetId +
                ", deviceCode='" + deviceCode + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", brightness=" + brightness +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", isChecked=" + isChecked +
                ", selected=" + selected +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }
}
