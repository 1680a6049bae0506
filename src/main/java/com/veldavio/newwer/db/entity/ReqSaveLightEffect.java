/*
 * Carries the full set of settings for one light effect as a plain mutable bean. An instance
 * starts empty, is filled through its setters and is read back through its getters, with no
 * validation, defaults or derived values anywhere. Most parameters are stored as text, and many of
 * them come with a companion ...ChangePattern text field that is set and read independently of its
 * value. A few values are boxed Integer and stay null until set, while int and boolean fields fall
 * back to 0 and false. toString renders every field on one line, with id first.
 */
package com.veldavio.newwer.db.entity;

import com.veldavio.newwer.module.control.bean.LightEffectBean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A new instance has every
 * String, Integer and List field null, every int field 0 and photoStatus false. equals and
 * hashCode come from Object, so two instances holding identical values still compare unequal.
 */
public class ReqSaveLightEffect {
    /**
     * Stored exactly as given; toString wraps it in single quotes, so an unset value prints as
     * lightEffect='null'.
     */
    private String lightEffect;
    private String lightName;
    /**
     * Primitive int, so an instance that never had it set reads 0, which looks the same as an
     * explicit id of 0.
     */
    private int lightId;
    //参数模式
    private String paramPattern;
//    色温
    private String colorTemperature;
    //色温节点变化模式
    private String colorTemperatureChangePattern;
    /**
     * Boxed Integer rather than int, so it is null until set; code that unboxes getBrightness()
     * into an int will throw NullPointerException in that case.
     */
    private Integer brightness;
    //亮度周期模式
    private String brightnessCycleModel;
    //亮度变化模式
    private String brightnessChangePattern;
//    调光曲线
    private String dimmingCurve;
//    色度
    private String chromaticity;
    //色度变化模式
    private String chromaticityChangePattern;
//   CTB
    private String ctb;
//    CTO
    private String cto;
    //  色调
    private String hue;
    //色调变化模式
    private String hueChangePattern;
//    饱和度
    private String saturation;
    //饱和度变化模式
    private String saturationChangePattern;
//    光强
    private String intensity;
    /**
     * Like every ...ChangePattern field here, it is independent of its value field: setting
     * intensity leaves this untouched and vice versa, so callers must keep the pair consistent
     * themselves.
     */
    private String intensityChangePattern;
//    频率
    private Integer frequency;
//    Gm
    private Integer gm;
    /**
     * Boxed like frequency and gm, so it can hold null; toString prints it without quotes, for
     * example ember=null or ember=5.
     */
    private Integer ember;
    /**
     * Plain text with no format check; null and an empty string are both stored as given and print
     * differently, as colorama='null' versus colorama=''.
     */
    private String colorama;
    //爆闪频率
    private Integer flickerFrequency;
    //颜色效果
    private String colorEffect;
    //颜色效果单元模式
    private String colorEffectUnitPattern;
//    单元时间
    private String unitTime;
    /**
     * Companion to unitTime; the same value and pattern pairing repeats for idleTime, cycleTime,
     * flashFrequency, fadeInTime and fadeOutTime below.
     */
    private String unitTimeChangePattern;
//    空闲时间
    private String idleTime;
    private String idleTimeChangePattern;
//    周期时间
    private String cycleTime;
    private String cycleTimeChangePattern;
//    频闪频率
    private String flashFrequency;
    private String flashFrequencyChangePattern;
//    周期类型
    private String cycleType;
    //周期循环数
    private int cycleNum;
    //渐进时间
    private String fadeInTime;
    /**
     * The fade-in group is three separate texts: time, time change pattern and curve; the fade-out
     * fields below mirror it one for one, and nothing links the two groups.
     */
    private String fadeInTimeChangePattern;
//渐进曲线
    private String fadeInCurve;
//    渐灭时间
    private String fadeOutTime;
    private String fadeOutTimeChangePattern;
//    渐灭曲线
    private String fadeOutCurve;
    //视频重合模式 Video overlap mode
    private String coincidePattern;
    //视频重合概率 Video overlap probability
    private String coincideProbability;
    //视频重合概率变化模式
    private String coincideProbabilityChangePattern;
//视频重合速率 Video overlap rate
    private String coincideRate;
    //视频重合速率变化模式
    private String coincideRateChangePattern;
    //视频地址
    private String videoUrl;
    //    灯光类型
    private String lightSystemType;
    //时长
    private int duration;
    //是否照片
    private boolean photoStatus;
    //速度
    private int speed;
    /**
     * Unlike most adjustable parameters here, chaos is a primitive int while its change pattern is
     * text; an unset chaos reads 0 rather than null.
     */
    private int chaos;
    private String chaosChangePattern;
    /**
     * Holds whatever list reference the setter received; there is no empty-list default, so it
     * stays null until set and toString then prints colorEffectPickDataList=null.
     */
    private List<LightEffectBean> colorEffectPickDataList;

    /**
     * Returns 0 when cycleNum was never set, because the field is a primitive int.
     */
    public int getCycleNum() {
        return cycleNum;
    }

    /**
     * Accepts any int, including zero and negative numbers; nothing here limits the range.
     */
    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    /**
     * Declared among the accessors but an ordinary instance field like the rest; toString prints
     * it first regardless of where it sits.
     */
    private int id;

    public int getId() {
        return id;
    }

    /**
     * Overwrites id with no uniqueness check, so two instances can carry the same id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getLightSystemType() {
        return lightSystemType;
    }

    public void setLightSystemType(String lightSystemType) {
        this.lightSystemType = lightSystemType;
    }

    public String getLightEffect() {
        return lightEffect;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public int getLightId() {
        return lightId;
    }

    public void setLightId(int lightId) {
        this.lightId = lightId;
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
     * May return null when brightness was never set; the same holds for getFrequency, getGm,
     * getEmber and getFlickerFrequency.
     */
    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public String getBrightnessCycleModel() {
        return brightnessCycleModel;
    }

    public void setBrightnessCycleModel(String brightnessCycleModel) {
        this.brightnessCycleModel = brightnessCycleModel;
    }

    public String getBrightnessChangePattern() {
        return brightnessChangePattern;
    }

    public void setBrightnessChangePattern(String brightnessChangePattern) {
        this.brightnessChangePattern = brightnessChangePattern;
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

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public Integer getGm() {
        return gm;
    }

    public void setGm(Integer gm) {
        this.gm = gm;
    }

    public Integer getEmber() {
        return ember;
    }

    public void setEmber(Integer ember) {
        this.ember = ember;
    }

    public String getColorama() {
        return colorama;
    }

    public void setColorama(String colorama) {
        this.colorama = colorama;
    }

    public Integer getFlickerFrequency() {
        return flickerFrequency;
    }

    public void setFlickerFrequency(Integer flickerFrequency) {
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Boolean getter with the is prefix, so bean-style tools treat it as the read side of a
     * property named photoStatus.
     */
    public boolean isPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(boolean photoStatus) {
        this.photoStatus = photoStatus;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getChaos() {
        return chaos;
    }

    public void setChaos(int chaos) {
        this.chaos = chaos;
    }

    public String getChaosChangePattern() {
        return chaosChangePattern;
    }

    public void setChaosChangePattern(String chaosChangePattern) {
        this.chaosChangePattern = chaosChangePattern;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object's contents and its toString output.
     */
    public List<LightEffectBean> getColorEffectPickDataList() {
        return colorEffectPickDataList;
    }

    /**
     * Keeps the caller's reference without copying; later changes the caller makes to that list
     * show up here, and passing null clears the field.
     */
    public void setColorEffectPickDataList(List<LightEffectBean> colorEffectPickDataList) {
        this.colorEffectPickDataList = colorEffectPickDataList;
    }

    /**
     * Concatenates every field into one line: text fields are wrapped in single quotes, numbers,
     * booleans and the list are not, and nulls print as the word null. For example, an instance
     * with only id 3 and lightName "Spot" set starts ReqSaveLightEffect{id=3, lightEffect='null',
     * lightName='Spot', lightId=0, and later shows brightness=null and photoStatus=false.
     */
    @Override
    public String toString() {
        // The list part uses the list's own toString; for standard java.util lists that is a
        // bracketed, comma-separated run of each element's toString, such as [a, b].
        return "ReqSaveLightEffect{" +
                "id=" + id +
                ", lightEffect='" + lightEffect + '\'' +
                ", lightName='" + lightName + '\'' +
                ", lightId=" + lightId +
                ", paramPattern='" + paramPattern + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", colorTemperatureChangePattern='" + colorTemperatureChangePattern + '\'' +
                ", brightness=" + brightness +
                ", brightnessCycleModel='" + brightnessCycleModel + '\'' +
                ", brightnessChangePattern='" + brightnessChangePattern + '\'' +
                ", dimmingCurve='" + dimmingCurve + '\'' +
                ", chromaticity='" + chromaticity + '\'' +
                ", chromaticityChangePattern='" + chromaticityChangePattern + '\'' +
                ", ctb='" + ctb + '\'' +
                ", cto='" + cto + '\'' +
                ", hue='" + hue + '\'' +
                ", hueChangePattern='" + hueChangePattern + '\'' +
                ", saturation='" + saturation + '\'' +
                ", saturationChangePattern='" + saturationChangePattern + '\'' +
                ", intensity='" + intensity + '\'' +
                ", intensityChangePattern='" + intensityChangePattern + '\'' +
                ", frequency=" + frequency +
                ", gm=" + gm +
                ", ember=" + ember +
                ", colorama='" + colorama + '\'' +
                ", flickerFrequency=" + flickerFrequency +
                ", colorEffect='" + colorEffect + '\'' +
                ", colorEffectUnitPattern='" + colorEffectUnitPattern + '\'' +
                ", unitTime='" + unitTime + '\'' +
                ", unitTimeChangePattern='" + unitTimeChangePattern + '\'' +
                ", idleTime='" + idleTime + '\'' +
                ", idleTimeChangePattern='" + idleTimeChangePattern + '\'' +
                ", cycleTime='" + cycleTime + '\'' +
                ", cycleTimeChangePattern='" + cycleTimeChangePattern + '\'' +
                ", flashFrequency='" + flashFrequency + '\'' +
                ", flashFrequencyChangePattern='" + flashFrequencyChangePattern + '\'' +
                ", cycleType='" + cycleType + '\'' +
                ", cycleNum=" + cycleNum +
                ", fadeInTime='" + fadeInTime + '\'' +
                ", fadeInTimeChangePattern='" + fadeInTimeChangePattern + '\'' +
                ", fadeInCurve='" + fadeInCurve + '\'' +
                ", fadeOutTime='" + fadeOutTime + '\'' +
                ", fadeOutTimeChangePattern='" + fadeOutTimeChangePattern + '\'' +
                ", fadeOutCurve='" + fadeOutCurve + '\'' +
                ", coincidePattern='" + coincidePattern + '\'' +
                ", coincideProbability='" + coincideProbability + '\'' +
                ", coincideProbabilityChangePattern='" + coincideProbabilityChangePattern + '\'' +
                ", coincideRate='" + coincideRate + '\'' +
                ", coincideRateChangePattern='" + coincideRateChangePattern + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", lightSystemType='" + lightSystemType + '\'' +
                ", duration=" + duration +
                ", photoStatus=" + photoStatus +
                ", speed=" + speed +
                ", chaos=" + chaos +
                ", chaosChangePattern='" + chaosChangePattern + '\'' +
                ", colorEffectPickDataList=" + colorEffectPickDataList +
                '}';
    }
}
