/*
 * Groups the fields that describe one light effect for sharing: its name, description, link, type,
 * video cover and video duration. Each field is set and read through plain accessors, with no
 * validation and no link between fields.
 */
package com.veldavio.newwer.module.control.bean.req;

public class ReqShareLightPreset {
    private String effectName;
    private String effectDesc;
    private String effectUrl;
    private String effectType;
    private String videoCover;
    /**
     * This is a primitive int, so an unset duration reads as 0, not null. RespSquareDetail holds a
     * field of the same name as a String, and RespSquareList.RecordsBean holds it as an Object, so
     * moving a value between these classes needs a conversion.
     */
    private int videoDuration;

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public String getEffectUrl() {
        return effectUrl;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }
}
