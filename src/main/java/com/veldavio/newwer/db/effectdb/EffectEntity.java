/*
 * Holds one lighting-effect preset as a plain mutable bean in which every value, numbers and times
 * included, is a String. Callers fill it through the setters and read it back through the getters;
 * no method parses, validates or converts anything, so whatever text goes in comes back unchanged.
 * Fields without an initializer start as null, while isNewAdd and isUpdate start from a shared
 * default. Most fields share their name with a text column of tab_effect_preset, which
 * EffectPresetDBHelper creates, and toString prints every field for logging.
 */
package com.veldavio.newwer.db.effectdb;

import com.veldavio.newwer.app.AppConstant;

/**
 * 灯光效果参数字段属性
 */

public class EffectEntity {
    /**
     * Identifies the record: the lightId column is the primary key of tab_effect_preset, so two
     * entities with an equal lightId cannot both be rows there. The class itself accepts null or
     * duplicate ids and does not override equals or hashCode, so two objects with the same lightId
     * are still unequal in collections.
     */
    private String lightId;
    /**
     * Stored per record next to lightId; nothing here ties the two together, so one accountId may
     * appear on many records.
     */
    private String accountId ;
    private String lightName;//效果名字
    private String lightType;
    private String lightEffect;
    /**
     * Holds an index as text; a caller needing the number must parse it and handle null or
     * non-numeric text, which the setter stores without complaint.
     */
    private String paramIndex;
    private String paramPattern;//效果模式

    /**
     * Most settings come as a value plus a separate ...ChangePattern field; the two setters are
     * independent, so changing the value keeps the old pattern and nothing checks that the pair
     * fits together.
     */
    private String colorTemperature;//色温值
    private String colorTemperatureChangePattern;//色温改变模式

    /**
     * No range or unit is enforced here; for example setBrightness("150") is stored and returned
     * as "150" whatever limit a light may have.
     */
    private String brightness;//亮度值
    private String brightnessChangePattern;//亮度改变模式
    private String brightnessCycleModel;//亮度循环模式

    private String dimmingCurve;//调光曲线

    private String chromaticity;//色度
    private String chromaticityChangePattern;//色度改变模式

    private String ctb;
    private String cto;

    private String hue;//色相值
    private String hueChangePattern;//色相改变模式
    private String saturation;//饱和度
    private String saturationChangePattern;//饱和度改变模式

    private String intensity;//强度
    private String intensityChangePattern; //强度改变模式
    /**
     * The colour is one String, not separate channels, so its layout is whatever the writer chose;
     * getRgb returns it verbatim.
     */
    private String rgb;//rgb

    private String frequency;//频率
    private String gm;//GM值

    private String ember;
    private String colorama;

    private String flickerFrequency;//频闪频率

    private String colorEffect;//彩灯灯光效果
    private String colorEffectUnitPattern;


    /**
     * colorCoordinateType, xtAxis and ytAxis are three independent Strings; setting the
     * coordinates does not update the type, nor the reverse.
     */
    private String colorCoordinateType; // 色相坐标类型
    private String xtAxis;// x轴坐标
    private String ytAxis;// y轴坐标
    private String unitTime;// 单位时间
    private String unitTimeChangePattern;// 单位时间改变模式
    private String idleTime;// 闲置时间
    private String idleTimeChangePattern;// 闲置时间改变模式
    private String cycleTime;// 周期时间
    private String cycleTimeChangePattern;// 周期时间改变模式
    private String flashFrequency;// 闪烁频率
    private String flashFrequencyChangePattern;// 闪烁频率改变模式
    /**
     * Written by both setCycleType and setEcycleType, which assign this same field; the last call
     * wins and getCycleType returns its value.
     */
    private String cycleType;// 循环次数类型
    /**
     * A count kept as text, so "3" and "03" are different values to anything that compares
     * Strings.
     */
    private String cycleNum;// 循环次数
    private String fadeInTime;// 淡入时间
    private String fadeInTimeChangePattern;// 淡入时间改变模式
    private String fadeOutTime;// 淡出时间
    private String fadeOutTimeChangePattern;// 淡出时间改变模式
    private String fadeInCurve;// 淡入曲线
    /**
     * Its matching column in tab_effect_preset is named fadeOutCurve, so code copying between this
     * object and that table must map the two names by hand.
     */
    private String fadeOutCurver;// 淡出曲线
    private String coincidePattern;
    private String coincideProbability;
    private String coincideProbabilityChangePattern;
    private String coincideRate;
    private String coincideRateChangePattern;
    /**
     * Stored as given; nothing checks that it is a well-formed link.
     */
    private String videoUrl;// 效果预览视频链接地址
    private String ausleseStatus;// 效果选定状态
    /**
     * createTime and updateTime are plain text with no format imposed, so sorting them as Strings
     * gives time order only if every writer uses the same fixed-width format.
     */
    private String createTime;// 创建时间
    private String updateTime;// 修改时间
    /**
     * lightSourceType and lightSystemType are independent text values; setting one does not change
     * the other.
     */
    private String lightSourceType;// 效果使用的灯光的类型
    private String lightSystemType;// 效果使用的灯光的系统
    private String duration; // 持续时间
    private String effectPickParamModel;// 选中效果的获取参数类型
    private String photoStatus;

    /**
     * Of this group only speed has a column in tab_effect_preset as EffectPresetDBHelper creates
     * it; the other three exist on the object and in toString output.
     */
    private String speed; // 速率
    private String speedChangePattern; // 速率类型
    private String chaos; // 混沌
    private String chaosChangePattern; // 混沌方式

    /**
     * Both flags start as AppConstant.IS_UPDATE_DEFASULT turned into text by the + ""
     * concatenation, so a new object reports that text rather than null until a setter passes
     * something else. Both have text columns of the same names in tab_effect_preset.
     */
    private String isNewAdd = AppConstant.IS_UPDATE_DEFASULT + "";
    private String isUpdate = AppConstant.IS_UPDATE_DEFASULT + "";

    /**
     * Returns the default text until setIsNewAdd is called.
     */
    public String getIsNewAdd() {
        return isNewAdd;
    }

    /**
     * Accepts any String, including null; no check ties the new value to the default constant.
     */
    public void setIsNewAdd(String isNewAdd) {
        this.isNewAdd = isNewAdd;
    }

    public String getSpeedChangePattern() {
        return speedChangePattern;
    }

    public void setSpeedChangePattern(String speedChangePattern) {
        this.speedChangePattern = speedChangePattern;
    }

    public String getChaos() {
        return chaos;
    }

    public void setChaos(String chaos) {
        this.chaos = chaos;
    }

    public String getChaosChangePattern() {
        return chaosChangePattern;
    }

    public void setChaosChangePattern(String chaosChangePattern) {
        this.chaosChangePattern = chaosChangePattern;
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

    /**
     * Writes the same field as setEcycleType, so callers may use either.
     */
    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getFadeOutCurver() {
        return fadeOutCurver;
    }

    public void setFadeOutCurver(String fadeOutCurver) {
        this.fadeOutCurver = fadeOutCurver;
    }

    /**
     * Returns null if setLightId was never called, since the field has no initializer.
     */
    public String getLightId() {
        return lightId;
    }

    /**
     * No trimming or null check, so an empty or null id is stored as is.
     */
    public void setLightId(String lightId) {
        this.lightId = lightId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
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

    /**
     * Returns the text as stored, for example "5600" stays the String "5600"; callers convert it
     * to a number themselves.
     */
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

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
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

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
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

    /**
     * Same effect as setCycleType: both assign cycleType, so a later call to either overwrites the
     * other.
     */
    public void setEcycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(String cycleNum) {
        this.cycleNum = cycleNum;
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

    public String getAusleseStatus() {
        return ausleseStatus;
    }

    public void setAusleseStatus(String ausleseStatus) {
        this.ausleseStatus = ausleseStatus;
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

    public String getLightSourceType() {
        return lightSourceType;
    }

    public void setLightSourceType(String lightSourceType) {
        this.lightSourceType = lightSourceType;
    }

    public String getLightSystemType() {
        return lightSystemType;
    }

    public void setLightSystemType(String lightSystemType) {
        this.lightSystemType = lightSystemType;
    }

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

    public String getColorCoordinateType() {
        return colorCoordinateType;
    }

    public void setColorCoordinateType(String colorCoordinateType) {
        this.colorCoordinateType = colorCoordinateType;
    }

    /**
     * No unit is recorded with the value; the String carries whatever the writer stored.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEffectPickParamModel() {
        return effectPickParamModel;
    }

    public void setEffectPickParamModel(String effectPickParamModel) {
        this.effectPickParamModel = effectPickParamModel;
    }

    public String getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(String photoStatus) {
        this.photoStatus = photoStatus;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Returns the default set at construction until setIsUpdate replaces it.
     */
    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Builds one line by concatenating every field in a fixed order as name='value'; a null field
     * prints as 'null', e.g. lightName='null', so an unset field and the literal text null look
     * the same.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes even when it holds a number, e.g.
        // brightness='80'; nothing in this class parses the output back.
        return "EffectEntity{" +
                "lightId='" + lightId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", lightName='" + lightName + '\'' +
                ", lightType='" + lightType + '\'' +
                ", lightEffect='" + lightEffect + '\'' +
                ", paramIndex='" + paramIndex + '\'' +
                ", paramPattern='" + paramPattern + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", colorTemperatureChangePattern='" + colorTemperatureChangePattern + '\'' +
                ", brightness='" + brightness + '\'' +
                ", brightnessChangePattern='" + brightnessChangePattern + '\'' +
                ", brightnessCycleModel='" + brightnessCycleModel + '\'' +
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
                ", rgb='" + rgb + '\'' +
                ", frequency='" + frequency + '\'' +
                ", gm='" + gm + '\'' +
                ", ember='" + ember + '\'' +
                ", colorama='" + colorama + '\'' +
                ", flickerFrequency='" + flickerFrequency + '\'' +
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
                ", cycleNum='" + cycleNum + '\'' +
                ", fadeInTime='" + fadeInTime + '\'' +
                ", fadeOutTime='" + fadeOutTime + '\'' +
                ", fadeInTimeChangePattern='" + fadeInTimeChangePattern + '\'' +
                ", fadeInCurve='" + fadeInCurve + '\'' +
                ", fadeOutCurver='" + fadeOutCurver + '\'' +
                ", fadeOutTimeChangePattern='" + fadeOutTimeChangePattern + '\'' +
                ", coincidePattern='" + coincidePattern + '\'' +
                ", coincideProbability='" + coincideProbability + '\'' +
                ", coincideProbabilityChangePattern='" + coincideProbabilityChangePattern + '\'' +
                ", coincideRate='" + coincideRate + '\'' +
                ", coincideRateChangePattern='" + coincideRateChangePattern + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", ausleseStatus='" + ausleseStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", lightSourceType='" + lightSourceType + '\'' +
                ", lightSystemType='" + lightSystemType + '\'' +
                ", xtAxis='" + xtAxis + '\'' +
                ", ytAxis='" + ytAxis + '\'' +
                ", colorCoordinateType='" + colorCoordinateType + '\'' +
                ", duration='" + duration + '\'' +
                ", effectPickParamModel='" + effectPickParamModel + '\'' +
                ", photoStatus='" + photoStatus + '\'' +
                ", speed='" + speed + '\'' +
                ", speedChangePattern='" + speedChangePattern + '\'' +
                ", chaos='" + chaos + '\'' +
                ", chaosChangePattern='" + chaosChangePattern + '\'' +
                ", isNewAdd='" + isNewAdd + '\'' +
                ", isUpdate='" + isUpdate + '\'' +
                '}';
    }
}
