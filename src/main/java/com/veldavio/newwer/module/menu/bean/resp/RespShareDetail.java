/*
 * Holds the full set of values for one shared item as a plain mutable object: private fields, each
 * with a public getter and setter that read or assign it directly. There is no validation,
 * conversion or side effect, so whatever a setter receives is exactly what the matching getter
 * later returns, including null. A field that is never set keeps the Java default: 0 for the int
 * fields, false for collectStatus and null for every String and Object field. Many values are
 * typed Object, so readers must test their runtime type before using them.
 */
package com.veldavio.newwer.module.menu.bean.resp;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts at
 * its default until a setter runs. Nothing here is synchronized, so one instance shared across
 * threads while fields are being set needs outside coordination.
 */
public class RespShareDetail {

    /**
     * shareId, accountId and lightId are int, so a missing value reads as 0 rather than null, and
     * this class cannot tell an unset id from a real id of 0.
     */
    private int shareId;
    private int accountId;
    /**
     * nickname and avatar are kept exactly as given; an empty string and null stay distinct, so
     * display code has to handle both.
     */
    private String nickname;
    private String avatar;
    private int lightId;
    /**
     * The effect text fields are plain Strings with no length or format check; effectUrl is only
     * held here and is never opened or checked.
     */
    private String effectName;
    private String effectDesc;
    private String effectType;
    private String effectUrl;
    private String videoCover;
    /**
     * videoDuration is Object rather than a number type, so it may hold an Integer, a Double, a
     * String or null depending on what the setter received; check with instanceof before casting,
     * because a cast to the wrong type throws ClassCastException.
     */
    private Object videoDuration;
    /**
     * checkStatus is a free-form String with no enum behind it, so comparisons need equals and
     * must tolerate null.
     */
    private String checkStatus;
    /**
     * rejectReason, like conflictReason and deleteReason further down, is Object and stays null
     * unless a setter supplies a value.
     */
    private Object rejectReason;
    private String lightType;
    private String lightEffect;
    /**
     * paramIndex and paramPattern are Strings stored verbatim; no parsing or splitting is done
     * here.
     */
    private String paramIndex;
    private String paramPattern;
    /**
     * colorTemperature is a String while brightness is an int, so numeric use needs parsing by the
     * caller: Integer.parseInt on "3200" gives 3200, while a non-numeric value or null throws.
     */
    private String colorTemperature;
    /**
     * The change-pattern fields, here and below, are Object and carry no type guarantee, so each
     * reader must decide how to interpret the runtime value.
     */
    private Object colorTemperatureChangePattern;
    /**
     * brightness is an int with no range enforced, and an unset value and an explicit 0 read the
     * same.
     */
    private int brightness;
    private Object brightnessChangePattern;
    private Object brightnessCycleModel;
    private Object dimmingCurve;
    private Object chromaticity;
    private Object chromaticityChangePattern;
    /**
     * Held as Object with no conversion, like most lighting parameters in this class; no meaning
     * is attached to the value here.
     */
    private Object ctb;
    private Object cto;
    private Object hue;
    private Object hueChangePattern;
    private Object saturation;
    private Object saturationChangePattern;
    private Object intensity;
    private Object intensityChangePattern;
    /**
     * rgb is Object, so it might arrive as a String, a number or a collection; callers must check
     * before casting.
     */
    private Object rgb;
    private Object frequency;
    private Object gm;
    private Object ember;
    private Object colorama;
    private Object flickerFrequency;
    private Object colorEffect;
    private Object colorEffectUnitPattern;
    private Object unitTime;
    private Object unitTimeChangePattern;
    private Object idleTime;
    private Object idleTimeChangePattern;
    private Object cycleTime;
    private Object cycleTimeChangePattern;
    private Object flashFrequency;
    private Object flashFrequencyChangePattern;
    private Object cycleType;
    private Object fadeInTime;
    private Object fadeInTimeChangePattern;
    private Object fadeInCurve;
    private Object fadeOutTime;
    private Object fadeOutTimeChangePattern;
    private Object fadeOutCurve;
    private Object coincidePattern;
    private Object coincideProbability;
    private Object coincideProbabilityChangePattern;
    private Object coincideRate;
    private Object coincideRateChangePattern;
    /**
     * videoUrl is Object while effectUrl is a String, so String methods need a cast or toString,
     * and toString on a null value throws NullPointerException.
     */
    private Object videoUrl;
    /**
     * collectNum is an int with no lower bound, so a negative count is stored as given.
     */
    private int collectNum;
    /**
     * collectStatus is a primitive boolean and defaults to false, so an unset status looks the
     * same as an explicit false.
     */
    private boolean collectStatus;
    private Object conflictReason;
    private Object deleteReason;
    /**
     * createTime is a String kept unparsed; sorting by it compares characters, not instants, which
     * only matches time order if every value shares one zero-padded format.
     */
    private String createTime;

    /**
     * Every getter returns the field itself; for reference fields that is the same object the
     * setter stored, not a copy.
     */
    public int getShareId() {
        return shareId;
    }

    /**
     * Every setter assigns without checks, so the last write wins and null clears a reference
     * field.
     */
    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getEffectUrl() {
        return effectUrl;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    /**
     * Returns whatever object was set, so the runtime type can change from one instance to the
     * next.
     */
    public Object getVideoDuration() {
        return videoDuration;
    }

    /**
     * Accepts any object, including null, and keeps that reference as-is.
     */
    public void setVideoDuration(Object videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns null unless setRejectReason was called with a value.
     */
    public Object getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(Object rejectReason) {
        this.rejectReason = rejectReason;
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

    public String getParamIndex() {
        return paramIndex;
    }

    public void setParamIndex(String paramIndex) {
        this.paramIndex = paramIndex;
    }

    public String getParamPattern() {
        return paramPattern;
    }

    public void setParamPattern(String paramPattern) {
        this.paramPattern = paramPattern;
    }

    public String getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(String colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public Object getColorTemperatureChangePattern() {
        return colorTemperatureChangePattern;
    }

    public void setColorTemperatureChangePattern(Object colorTemperatureChangePattern) {
        this.colorTemperatureChangePattern = colorTemperatureChangePattern;
    }

    /**
     * Returns 0 when never set, the same as an explicit zero.
     */
    public int getBrightness() {
        return brightness;
    }

    /**
     * No clamping: setBrightness(-5) followed by getBrightness() returns -5.
     */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public Object getBrightnessChangePattern() {
        return brightnessChangePattern;
    }

    public void setBrightnessChangePattern(Object brightnessChangePattern) {
        this.brightnessChangePattern = brightnessChangePattern;
    }

    public Object getBrightnessCycleModel() {
        return brightnessCycleModel;
    }

    public void setBrightnessCycleModel(Object brightnessCycleModel) {
        this.brightnessCycleModel = brightnessCycleModel;
    }

    public Object getDimmingCurve() {
        return dimmingCurve;
    }

    public void setDimmingCurve(Object dimmingCurve) {
        this.dimmingCurve = dimmingCurve;
    }

    public Object getChromaticity() {
        return chromaticity;
    }

    public void setChromaticity(Object chromaticity) {
        this.chromaticity = chromaticity;
    }

    public Object getChromaticityChangePattern() {
        return chromaticityChangePattern;
    }

    public void setChromaticityChangePattern(Object chromaticityChangePattern) {
        this.chromaticityChangePattern = chromaticityChangePattern;
    }

    public Object getCtb() {
        return ctb;
    }

    public void setCtb(Object ctb) {
        this.ctb = ctb;
    }

    public Object getCto() {
        return cto;
    }

    public void setCto(Object cto) {
        this.cto = cto;
    }

    public Object getHue() {
        return hue;
    }

    public void setHue(Object hue) {
        this.hue = hue;
    }

    public Object getHueChangePattern() {
        return hueChangePattern;
    }

    public void setHueChangePattern(Object hueChangePattern) {
        this.hueChangePattern = hueChangePattern;
    }

    public Object getSaturation() {
        return saturation;
    }

    public void setSaturation(Object saturation) {
        this.saturation = saturation;
    }

    public Object getSaturationChangePattern() {
        return saturationChangePattern;
    }

    public void setSaturationChangePattern(Object saturationChangePattern) {
        this.saturationChangePattern = saturationChangePattern;
    }

    public Object getIntensity() {
        return intensity;
    }

    public void setIntensity(Object intensity) {
        this.intensity = intensity;
    }

    public Object getIntensityChangePattern() {
        return intensityChangePattern;
    }

    public void setIntensityChangePattern(Object intensityChangePattern) {
        this.intensityChangePattern = intensityChangePattern;
    }

    public Object getRgb() {
        return rgb;
    }

    public void setRgb(Object rgb) {
        this.rgb = rgb;
    }

    public Object getFrequency() {
        return frequency;
    }

    public void setFrequency(Object frequency) {
        this.frequency = frequency;
    }

    public Object getGm() {
        return gm;
    }

    public void setGm(Object gm) {
        this.gm = gm;
    }

    public Object getEmber() {
        return ember;
    }

    public void setEmber(Object ember) {
        this.ember = ember;
    }

    public Object getColorama() {
        return colorama;
    }

    public void setColorama(Object colorama) {
        this.colorama = colorama;
    }

    public Object getFlickerFrequency() {
        return flickerFrequency;
    }

    public void setFlickerFrequency(Object flickerFrequency) {
        this.flickerFrequency = flickerFrequency;
    }

    public Object getColorEffect() {
        return colorEffect;
    }

    public void setColorEffect(Object colorEffect) {
        this.colorEffect = colorEffect;
    }

    public Object getColorEffectUnitPattern() {
        return colorEffectUnitPattern;
    }

    public void setColorEffectUnitPattern(Object colorEffectUnitPattern) {
        this.colorEffectUnitPattern = colorEffectUnitPattern;
    }

    public Object getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(Object unitTime) {
        this.unitTime = unitTime;
    }

    public Object getUnitTimeChangePattern() {
        return unitTimeChangePattern;
    }

    public void setUnitTimeChangePattern(Object unitTimeChangePattern) {
        this.unitTimeChangePattern = unitTimeChangePattern;
    }

    public Object getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(Object idleTime) {
        this.idleTime = idleTime;
    }

    public Object getIdleTimeChangePattern() {
        return idleTimeChangePattern;
    }

    public void setIdleTimeChangePattern(Object idleTimeChangePattern) {
        this.idleTimeChangePattern = idleTimeChangePattern;
    }

    public Object getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(Object cycleTime) {
        this.cycleTime = cycleTime;
    }

    public Object getCycleTimeChangePattern() {
        return cycleTimeChangePattern;
    }

    public void setCycleTimeChangePattern(Object cycleTimeChangePattern) {
        this.cycleTimeChangePattern = cycleTimeChangePattern;
    }

    public Object getFlashFrequency() {
        return flashFrequency;
    }

    public void setFlashFrequency(Object flashFrequency) {
        this.flashFrequency = flashFrequency;
    }

    public Object getFlashFrequencyChangePattern() {
        return flashFrequencyChangePattern;
    }

    public void setFlashFrequencyChangePattern(Object flashFrequencyChangePattern) {
        this.flashFrequencyChangePattern = flashFrequencyChangePattern;
    }

    public Object getCycleType() {
        return cycleType;
    }

    public void setCycleType(Object cycleType) {
        this.cycleType = cycleType;
    }

    public Object getFadeInTime() {
        return fadeInTime;
    }

    public void setFadeInTime(Object fadeInTime) {
        this.fadeInTime = fadeInTime;
    }

    public Object getFadeInTimeChangePattern() {
        return fadeInTimeChangePattern;
    }

    public void setFadeInTimeChangePattern(Object fadeInTimeChangePattern) {
        this.fadeInTimeChangePattern = fadeInTimeChangePattern;
    }

    public Object getFadeInCurve() {
        return fadeInCurve;
    }

    public void setFadeInCurve(Object fadeInCurve) {
        this.fadeInCurve = fadeInCurve;
    }

    public Object getFadeOutTime() {
        return fadeOutTime;
    }

    public void setFadeOutTime(Object fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
    }

    public Object getFadeOutTimeChangePattern() {
        return fadeOutTimeChangePattern;
    }

    public void setFadeOutTimeChangePattern(Object fadeOutTimeChangePattern) {
        this.fadeOutTimeChangePattern = fadeOutTimeChangePattern;
    }

    public Object getFadeOutCurve() {
        return fadeOutCurve;
    }

    public void setFadeOutCurve(Object fadeOutCurve) {
        this.fadeOutCurve = fadeOutCurve;
    }

    public Object getCoincidePattern() {
        return coincidePattern;
    }

    public void setCoincidePattern(Object coincidePattern) {
        this.coincidePattern = coincidePattern;
    }

    public Object getCoincideProbability() {
        return coincideProbability;
    }

    public void setCoincideProbability(Object coincideProbability) {
        this.coincideProbability = coincideProbability;
    }

    public Object getCoincideProbabilityChangePattern() {
        return coincideProbabilityChangePattern;
    }

    public void setCoincideProbabilityChangePattern(Object coincideProbabilityChangePattern) {
        this.coincideProbabilityChangePattern = coincideProbabilityChangePattern;
    }

    public Object getCoincideRate() {
        return coincideRate;
    }

    public void setCoincideRate(Object coincideRate) {
        this.coincideRate = coincideRate;
    }

    public Object getCoincideRateChangePattern() {
        return coincideRateChangePattern;
    }

    public void setCoincideRateChangePattern(Object coincideRateChangePattern) {
        this.coincideRateChangePattern = coincideRateChangePattern;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * There is no increment helper, so a caller reads, adds and sets back, e.g. 3 becomes
     * setCollectNum(4); this sequence is not atomic, and two concurrent updates can lose one.
     */
    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public Object getConflictReason() {
        return conflictReason;
    }

    public void setConflictReason(Object conflictReason) {
        this.conflictReason = conflictReason;
    }

    public Object getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(Object deleteReason) {
        this.deleteReason = deleteReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The string is stored verbatim; no date format is checked.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Uses the is prefix, so JavaBeans introspection reports collectStatus as a boolean property
     * read through this method.
     */
    public boolean isCollectStatus() {
        return collectStatus;
    }

    /**
     * Replaces the flag outright; there is no toggle, so a caller flips it with
     * setCollectStatus(!isCollectStatus()).
     */
    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }
}
