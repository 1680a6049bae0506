/*
 * Mutable record of one preset entry: its own id, its preset, account and scene ids, the scene
 * name, a colour temperature as text, an int brightness, creation and update times as strings, and
 * a check flag. Every field has both a getter and a setter, so any holder of a reference can
 * rewrite any part of it.
 */
package com.veldavio.newwer.module.scene.bean;

public class ResultDataBean {
    private int id;
    private int presetId;
    private int accountId;
    private int sceneId;
    private String sceneName;
    /**
     * Colour temperature is kept as a String while brightness is an int, so callers must parse it
     * before any arithmetic or comparison.
     */
    private String colorTemperature;
    private int brightness;
    private String createTime;
    private String updateTime;
    /**
     * check starts false on a new instance, just as every int field here starts at 0.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
