/*
 * Holds the full description of one shared light effect: who shared it, its name, text, links and
 * video fields, its review and removal state, and a long set of light parameters. Many of those
 * parameters pair a value with a matching ChangePattern string. Every member is a field with a
 * getter and setter that store and return values unchanged, with no validation, conversion or link
 * between fields. Identifiers and counts are int, frequency and brightness are nullable Integer,
 * and nearly everything else, including hue, saturation and the timing values, is kept as String.
 */
package com.veldavio.newwer.module.control.bean.resp;

public class RespSquareDetail {
    /**
     * shareId : 0
     * lightId : 0
     * createTime : string
     * nickname : string
     * avatar : string
     * effectName : string
     * effectDesc : string
     * effectType : string
     * effectUrl : string
     * videoCover : string
     * videoDuration : string
     * checkStatus : string
     * rejectReason : string
     * lightType : string
     * lightEffect : string
     * paramIndex : string
     * paramPattern : string
     * colorTemperature : string
     * colorTemperatureChangePattern : string
     * brightness : 0
     * brightnessChangePattern : string
     * brightnessCycleModel : string
     * dimmingCurve : string
     * chromaticity : string
     * chromaticityChangePattern : string
     * ctb : string
     * cto : string
     * hue : string
     * hueChangePattern : string
     * saturation : string
     * saturationChangePattern : string
     * intensity : string
     * intensityChangePattern : string
     * rgb : string
     * frequency : 0
     * gm : string
     * ember : string
     * colorama : string
     * flickerFrequency : string
     * colorEffect : string
     * colorEffectUnitPattern : string
     * unitTime : string
     * unitTimeChangePattern : string
     * idleTime : string
     * idleTimeChangePattern : string
     * cycleTime : string
     * cycleTimeChangePattern : string
     * flashFrequency : string
     * flashFrequencyChangePattern : string
     * cycleType : string
     * cycleNum : 0
     * fadeInTime : string
     * fadeInTimeChangePattern : string
     * fadeInCurve : string
     * fadeOutTime : string
     * fadeOutTimeChangePattern : string
     * fadeOutCurve : string
     * coincidePattern : string
     * coincideProbability : string
     * coincideProbabilityChangePattern : string
     * coincideRate : string
     * coincideRateChangePattern : string
     * videoUrl : string
     * collectNum : 0
     * conflictReason : string
     * deleteReason : string
     * collectStatus : true
     */

    private int accountId;
    private Integer cycleNum;
    /**
     * shareId, lightId and collectNum are primitive int, so they read as 0 when never set rather
     * than null.
     */
    private int shareId;
    private int lightId;
    private int collectNum;
    /**
     * This is a boxed Integer, so an unset frequency stays null, not 0. Code that unboxes it must
     * check for null first.
     */
    private Integer frequency;
    /**
     * Like frequency, this is a nullable Integer, while the related brightnessChangePattern and
     * brightnessCycleModel are plain strings.
     */
    private Integer brightness;
    /**
     * Kept as raw text; nothing here parses it into a date or time type.
     */
    private String createTime;
    private String nickname;
    private String avatar;
    private String effectName;
    private String effectDesc;
    private String effectType;
    private String effectUrl;
    private String videoCover;
    /**
     * Held as a String here, while ReqShareLightPreset keeps videoDuration as an int and
     * RespSquareList.RecordsBean keeps it as an Object, so passing the value between them needs an
     * explicit conversion.
     */
    private String videoDuration;
    /**
     * checkStatus, rejectReason, conflictReason and deleteReason are free-form strings. This class
     * neither limits checkStatus to fixed values nor ties any reason to a status.
     */
    private String checkStatus;
    private String rejectReason;
    private String lightType;
    private String lightEffect;
    private String paramIndex;
    /**
     * paramIndex and paramPattern are stored as given; nothing here links them to the other
     * parameter fields.
     */
    private String paramPattern;
    private String colorTemperature;
    /**
     * Each ChangePattern field sits beside the value it is named after, for example
     * colorTemperature with colorTemperatureChangePattern. The two are independent fields, so
     * setting one never updates the other.
     */
    private String colorTemperatureChangePattern;
    private String brightnessChangePattern;
    private String brightnessCycleModel;
    private String dimmingCurve;
    private String chromaticity;
    private String chromaticityChangePattern;
    private String ctb;
    private String cto;
    private String hue;
    private String hueChangePattern;
    private String saturation;
    private String saturationChangePattern;
    private String intensity;
    private String intensityChangePattern;
    private String rgb;
    private String gm;
    private String ember;
    private String colorama;
    private String flickerFrequency;
    private String colorEffect;
    private String colorEffectUnitPattern;
    private String unitTime;
    private String unitTimeChangePattern;
    private String idleTime;
    private String idleTimeChangePattern;
    private String cycleTime;
    private String cycleTimeChangePattern;
    private String flashFrequency;
    private String flashFrequencyChangePattern;
    private String cycleType;
    /**
     * The fade-in and fade-out settings each have a time, a ChangePattern for that time, and a
     * curve, all held as strings.
     */
    private String fadeInTime;
    private String fadeInTimeChangePattern;
    private String fadeInCurve;
    private String fadeOutTime;
    private String fadeOutTimeChangePattern;
    private String fadeOutCurve;
    private String coincidePattern;
    private String coincideProbability;
    private String coincideProbabilityChangePattern;
    private String coincideRate;
    private String coincideRateChangePattern;
    private String videoUrl;
    /**
     * xtAxis and ytAxis are not in the key list above, but they have accessors like the rest and
     * share their names with fields in RespLightEffectList.RecordsBean.
     */
    private String xtAxis;
    private String ytAxis;
    private String conflictReason;
    private String deleteReason;
    /**
     * This is a primitive boolean, so it reads as false until set. It has only the isCollectStatus
     * getter, unlike RespLightEffectList.RecordsBean, which also offers getCollectStatus.
     */
    private boolean collectStatus;

    /**
     * Returns the stored reference unchanged. Like every getter in this class, it does no copying
     * or defaulting, so a null value comes back as null.
     */
    public String getXtAxis() {
        return xtAxis;
    }

    public void setXtAxis(String xtAxis) {
        this.xtAxis = xtAxis;
    }

    public String getYtAxis() {
        return ytAxis;
    }

    public void setYtAxis(String ytAxis) {
        this.ytAxis = ytAxis;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
    }

    /**
     * accountId is not in the key list above. It is a primitive int like shareId, so it reads as 0
     * until set.
     */
    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * nickname and avatar are returned as stored; this class does not build or check the avatar
     * value.
     */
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

    /**
     * effectUrl and videoUrl are separate fields, so setting one leaves the other as it was.
     */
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
     * Returns text, so a caller that needs a number must parse it and handle null or non-numeric
     * content itself.
     */
    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getLightType() {
        return lightType;
    }

    /**
     * lightType and lightEffect are stored as given, and they are typed String both here and in
     * RespSquareList.RecordsBean.
     */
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

    public String getColorTemperatureChangePattern() {
        return colorTemperatureChangePattern;
    }

    public void setColorTemperatureChangePattern(String colorTemperatureChangePattern) {
        this.colorTemperatureChangePattern = colorTemperatureChangePattern;
    }

    /**
     * Returns the boxed value as stored. Assigning the result to an int unboxes it and throws
     * NullPointerException when it is null.
     */
    public Integer getBrightness() {
        return brightness;
    }

    /**
     * Accepts null, which puts brightness back to unset.
     */
    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public String getBrightnessChangePattern() {
        return brightnessChangePattern;
    }

    public void setBrightnessChangePattern(String brightnessChangePattern) {
        this.brightnessChangePattern = brightnessChangePattern;
    }

    public String getBrightnessCycleModel() {
        return brightnessCycleModel;
    }

    public void setBrightnessCycleModel(String brightnessCycleModel) {
        this.brightnessCycleModel = brightnessCycleModel;
    }

    public String getDimmingCurve() {
        return dimmingCurve;
    }

    public void setDimmingCurve(String dimmingCurve) {
        this.dimmingCurve = dimmingCurve;
    }

    public String getChromaticity() {
        return chromaticity;
    }

    public void setChromaticity(String chromaticity) {
        this.chromaticity = chromaticity;
    }

    public String getChromaticityChangePattern() {
        return chromaticityChangePattern;
    }

    public void setChromaticityChangePattern(String chromaticityChangePattern) {
        this.chromaticityChangePattern = chromaticityChangePattern;
    }

    public String getCtb() {
        return ctb;
    }

    public void setCtb(String ctb) {
        this.ctb = ctb;
    }

    public String getCto() {
        return cto;
    }

    public void setCto(String cto) {
        this.cto = cto;
    }

    public String getHue() {
        return hue;
    }

    public void setHue(String hue) {
        this.hue = hue;
    }

    public String getHueChangePattern() {
        return hueChangePattern;
    }

    public void setHueChangePattern(String hueChangePattern) {
        this.hueChangePattern = hueChangePattern;
    }

    public String getSaturation() {
        return saturation;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public String getSaturationChangePattern() {
        return saturationChangePattern;
    }

    public void setSaturationChangePattern(String saturationChangePattern) {
        this.saturationChangePattern = saturationChangePattern;
    }

    /**
     * Intensity is text here, and its range and format are checked neither on set nor on get.
     */
    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public String getIntensityChangePattern() {
        return intensityChangePattern;
    }

    public void setIntensityChangePattern(String intensityChangePattern) {
        this.intensityChangePattern = intensityChangePattern;
    }

    /**
     * Returned exactly as stored; the class imposes no format on the rgb text.
     */
    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    /**
     * Follows the same boxing rule as getBrightness: null is returned as null, and unboxing it
     * throws.
     */
    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getGm() {
        return gm;
    }

    public void setGm(String gm) {
        this.gm = gm;
    }

    public String getEmber() {
        return ember;
    }

    public void setEmber(String ember) {
        this.ember = ember;
    }

    public String getColorama() {
        return colorama;
    }

    public void setColorama(String colorama) {
        this.colorama = colorama;
    }

    public String getFlickerFrequency() {
        return flickerFrequency;
    }

    public void setFlickerFrequency(String flickerFrequency) {
        this.flickerFrequency = flickerFrequency;
    }

    public String getColorEffect() {
        return colorEffect;
    }

    public void setColorEffect(String colorEffect) {
        this.colorEffect = colorEffect;
    }

    public String getColorEffectUnitPattern() {
        return colorEffectUnitPattern;
    }

    public void setColorEffectUnitPattern(String colorEffectUnitPattern) {
        this.colorEffectUnitPattern = colorEffectUnitPattern;
    }

    public String getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(String unitTime) {
        this.unitTime = unitTime;
    }

    public String getUnitTimeChangePattern() {
        return unitTimeChangePattern;
    }

    public void setUnitTimeChangePattern(String unitTimeChangePattern) {
        this.unitTimeChangePattern = unitTimeChangePattern;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getIdleTimeChangePattern() {
        return idleTimeChangePattern;
    }

    public void setIdleTimeChangePattern(String idleTimeChangePattern) {
        this.idleTimeChangePattern = idleTimeChangePattern;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public String getCycleTimeChangePattern() {
        return cycleTimeChangePattern;
    }

    public void setCycleTimeChangePattern(String cycleTimeChangePattern) {
        this.cycleTimeChangePattern = cycleTimeChangePattern;
    }

    public String getFlashFrequency() {
        return flashFrequency;
    }

    public void setFlashFrequency(String flashFrequency) {
        this.flashFrequency = flashFrequency;
    }

    public String getFlashFrequencyChangePattern() {
        return flashFrequencyChangePattern;
    }

    public void setFlashFrequencyChangePattern(String flashFrequencyChangePattern) {
        this.flashFrequencyChangePattern = flashFrequencyChangePattern;
    }

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getFadeInTime() {
        return fadeInTime;
    }

    public void setFadeInTime(String fadeInTime) {
        this.fadeInTime = fadeInTime;
    }

    public String getFadeInTimeChangePattern() {
        return fadeInTimeChangePattern;
    }

    public void setFadeInTimeChangePattern(String fadeInTimeChangePattern) {
        this.fadeInTimeChangePattern = fadeInTimeChangePattern;
    }

    public String getFadeInCurve() {
        return fadeInCurve;
    }

    public void setFadeInCurve(String fadeInCurve) {
        this.fadeInCurve = fadeInCurve;
    }

    public String getFadeOutTime() {
        return fadeOutTime;
    }

    public void setFadeOutTime(String fadeOutTime) {
        this.fadeOutTime = fadeOutTime;
    }

    public String getFadeOutTimeChangePattern() {
        return fadeOutTimeChangePattern;
    }

    public void setFadeOutTimeChangePattern(String fadeOutTimeChangePattern) {
        this.fadeOutTimeChangePattern = fadeOutTimeChangePattern;
    }

    public String getFadeOutCurve() {
        return fadeOutCurve;
    }

    public void setFadeOutCurve(String fadeOutCurve) {
        this.fadeOutCurve = fadeOutCurve;
    }

    public String getCoincidePattern() {
        return coincidePattern;
    }

    public void setCoincidePattern(String coincidePattern) {
        this.coincidePattern = coincidePattern;
    }

    public String getCoincideProbability() {
        return coincideProbability;
    }

    public void setCoincideProbability(String coincideProbability) {
        this.coincideProbability = coincideProbability;
    }

    public String getCoincideProbabilityChangePattern() {
        return coincideProbabilityChangePattern;
    }

    public void setCoincideProbabilityChangePattern(String coincideProbabilityChangePattern) {
        this.coincideProbabilityChangePattern = coincideProbabilityChangePattern;
    }

    public String getCoincideRate() {
        return coincideRate;
    }

    public void setCoincideRate(String coincideRate) {
        this.coincideRate = coincideRate;
    }

    public String getCoincideRateChangePattern() {
        return coincideRateChangePattern;
    }

    public void setCoincideRateChangePattern(String coincideRateChangePattern) {
        this.coincideRateChangePattern = coincideRateChangePattern;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the int as set; nothing here increments it or keeps it in line with collectStatus.
     */
    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getConflictReason() {
        return conflictReason;
    }

    public void setConflictReason(String conflictReason) {
        this.conflictReason = conflictReason;
    }

    public String getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    /**
     * Overwrites the flag only and leaves collectNum unchanged.
     */
    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }
}
