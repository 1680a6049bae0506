/*
 * Bundles a light's numeric id, its type and effect strings, a collect flag and an optional
 * effect-detail response into one mutable event object. The four-argument constructor leaves the
 * detail null, while the five-argument one fills it in, so code reading getLightEffectDetail must
 * allow for null.
 */
package com.veldavio.newwer.event;

import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;

public class LightUseEvent {
    int lightId;
    String lightType;
    String lightEffect;
    boolean isCollect;
    /**
     * The only private field; it stays null unless the five-argument constructor or the setter
     * supplies a value.
     */
    private RespLightEffectDetail lightEffectDetail;

    public LightUseEvent(int lightId, String lightType, String lightEffect, boolean isCollect) {
        this.lightId = lightId;
        this.lightType = lightType;
        this.lightEffect = lightEffect;
        this.isCollect = isCollect;
    }

    /**
     * Same as the four-argument form plus the detail reference, which is stored directly rather
     * than copied.
     */
    public LightUseEvent(int lightId, String lightType, String lightEffect, boolean isCollect,RespLightEffectDetail lightEffectDetail) {
        this.lightId = lightId;
        this.lightType = lightType;
        this.lightEffect = lightEffect;
        this.isCollect = isCollect;
        this.lightEffectDetail = lightEffectDetail;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getLightType() {
        return lightType;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    public String getLightEffect() {
        return lightEffect;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public RespLightEffectDetail getLightEffectDetail() {
        return lightEffectDetail;
    }

    public void setLightEffectDetail(RespLightEffectDetail lightEffectDetail) {
        this.lightEffectDetail = lightEffectDetail;
    }
}
