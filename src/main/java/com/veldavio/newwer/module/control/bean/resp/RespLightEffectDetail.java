/*
 * Holds one shared light effect record as a flat set of fields and moves it between Android
 * components through a Parcel. The protected constructor, reached through CREATOR, reads values in
 * exactly the order writeToParcel writes them, so the two methods together define one positional
 * format and must always change together. Most effect parameters are kept as strings; four numbers
 * are nullable Integers carried behind a presence byte, booleans travel as single bytes, and the
 * picked color data is a nested list of LightEffectBean written with its own creator. Getters and
 * setters expose each field directly with no checks, and toString prints every field.
 */
package com.veldavio.newwer.module.control.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldavio.newwer.module.control.bean.LightEffectBean;

import java.util.List;

/**
 * Silences the IDE inspection that suggests turning fields into locals; it has no effect at run
 * time.
 */
@SuppressWarnings("FieldCanBeLocal")
public class RespLightEffectDetail implements Parcelable {
    /**
     * Rebuilds an instance by reading the parcel strictly in writeToParcel's order. A Parcel
     * carries no field names, so one read out of place shifts every later value: swapping the
     * nickname and avatar reads would quietly store each string in the other field, and a missed
     * marker byte would misalign everything after it.
     */
    protected RespLightEffectDetail(Parcel in) {
        // The three ids are plain ints with no null marker, so they always read back as a number,
        // never null.
        shareId = in.readInt();
        lightId = in.readInt();
        accountId = in.readInt();
        // readString gives null wherever the writer wrote a null string, so any String field here
        // can be null after unparceling.
        nickname = in.readString();
        avatar = in.readString();
        effectName = in.readString();
        effectDesc = in.readString();
        effectType = in.readString();
        effectUrl = in.readString();
        videoCover = in.readString();
        videoDuration = in.readString();
        checkStatus = in.readString();
        rejectReason = in.readString();
        lightType = in.readString();
        lightEffect = in.readString();
        paramIndex = in.readString();
        paramPattern = in.readString();
        colorTemperature = in.readString();
        colorTemperatureChangePattern = in.readString();
        // Presence marker for a nullable Integer: 0 means the writer had null and no int follows;
        // anything else means an int follows. Reading the int without checking the marker would
        // consume the marker byte as data.
        if (in.readByte() == 0) {
            brightness = null;
        } else {
            brightness = in.readInt();
        }
        // String reads resume right after the brightness marker and its optional int, matching the
        // writer's layout.
        brightnessChangePattern = in.readString();
        brightnessCycleModel = in.readString();
        dimmingCurve = in.readString();
        chromaticity = in.readString();
        chromaticityChangePattern = in.readString();
        ctb = in.readString();
        cto = in.readString();
        hue = in.readString();
        hueChangePattern = in.readString();
        saturation = in.readString();
        saturationChangePattern = in.readString();
        intensity = in.readString();
        intensityChangePattern = in.readString();
        rgb = in.readString();
        // Same marker pattern as brightness; frequency and gm each carry their own marker byte, so
        // both can be null independently.
        if (in.readByte() == 0) {
            frequency = null;
        } else {
            frequency = in.readInt();
        }
        if (in.readByte() == 0) {
            gm = null;
        } else {
            gm = in.readInt();
        }
        ember = in.readString();
        colorama = in.readString();
        flickerFrequency = in.readString();
        colorEffect = in.readString();
        colorEffectUnitPattern = in.readString();
        unitTime = in.readString();
        unitTimeChangePattern = in.readString();
        idleTime = in.readString();
        idleTimeChangePattern = in.readString();
        cycleTime = in.readString();
        cycleTimeChangePattern = in.readString();
        flashFrequency = in.readString();
        flashFrequencyChangePattern = in.readString();
        cycleType = in.readString();
        // cycleNum uses the marker too, which keeps the difference between an unset value and 0
        // across the parcel even though getCycleNum later hides it.
        if (in.readByte() == 0) {
            cycleNum = null;
        } else {
            cycleNum = in.readInt();
        }
        xtAxis = in.readString();
        ytAxis = in.readString();
        lightSystemType = in.readString();
        colorCoordinateType = in.readString();
        lightSourceType = in.readString();
        fadeInTime = in.readString();
        fadeInTimeChangePattern = in.readString();
        fadeInCurve = in.readString();
        fadeOutTime = in.readString();
        fadeOutTimeChangePattern = in.readString();
        fadeOutCurve = in.readString();
        coincidePattern = in.readString();
        coincideProbability = in.readString();
        coincideProbabilityChangePattern = in.readString();
        coincideRate = in.readString();
        coincideRateChangePattern = in.readString();
        videoUrl = in.readString();
        // collectNum is a primitive written with writeInt, so no marker is read here.
        collectNum = in.readInt();
        conflictReason = in.readString();
        deleteReason = in.readString();
        createTime = in.readString();
        // A boolean comes back from one byte; any nonzero value is true, which matches the
        // writer's 1 or 0.
        collectStatus = in.readByte() != 0;
        duration = in.readInt();
        photoStatus = in.readByte() != 0;
        speed = in.readInt();
        chaos = in.readInt();
        chaosChangePattern = in.readString();
        // Reads a count and then that many LightEffectBean items through their CREATOR; a list
        // that was null when written (count -1) comes back as null rather than empty.
        colorEffectPickDataList = in.createTypedArrayList(LightEffectBean.CREATOR);
        // Overwrites the field's initial true with the stored byte; this is the last item read,
        // mirroring the last item written.
        isCCT = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<RespLightEffectDetail> CREATOR = new Creator<RespLightEffectDetail>() {
        @Override
        public RespLightEffectDetail createFromParcel(Parcel in) {
            return new RespLightEffectDetail(in);
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public RespLightEffectDetail[] newArray(int size) {
            return new RespLightEffectDetail[size];
        }
    };

    public String getLightSourceType() {
        return lightSourceType;
    }

    public void setLightSourceType(String lightSourceType) {
        this.lightSourceType = lightSourceType;
    }

    public String getColorCoordinateType() {
        return colorCoordinateType;
    }

    public void setColorCoordinateType(String colorCoordinateType) {
        this.colorCoordinateType = colorCoordinateType;
    }

    /**
     * Integer overload: lets a caller clear cycleNum back to null, after which getCycleNum returns
     * 0 and the next parcel writes a zero marker.
     */
    public void setCycleNum(Integer cycleNum) {
        this.cycleNum = cycleNum;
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


    /**
     * Unboxes with a fallback: a null cycleNum returns 0, so a caller cannot tell an unset value
     * from an explicit 0. The field itself stays null, so it still parcels with a zero marker and
     * no int.
     */
    public int getCycleNum() {
        return cycleNum == null ? 0 : cycleNum;
    }

    /**
     * Chosen by Java for a primitive argument; the value is boxed into the field, so after
     * setCycleNum(3) the next parcel writes marker 1 followed by 3. A call with an Integer
     * variable, including one holding null, resolves to the Integer overload instead.
     */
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
     * May return null; unboxing the result straight into an int throws NullPointerException, so
     * check it first.
     */
    public Integer getBrightness() {
        return brightness;
    }

    /**
     * Passing null here makes writeToParcel emit a zero marker and no int for brightness.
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

    /**
     * Nullable like brightness; a null result means no frequency was stored.
     */
    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * Nullable; gm is parceled behind its own presence marker.
     */
    public Integer getGm() {
        return gm;
    }

    public void setGm(Integer gm) {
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

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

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
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by this
     * object and by a later writeToParcel; it may be null.
     */
    public List<LightEffectBean> getColorEffectPickDataList() {
        return colorEffectPickDataList;
    }

    /**
     * Stores the caller's list reference as is; a null list is written as count -1 and read back
     * as null.
     */
    public void setColorEffectPickDataList(List<LightEffectBean> colorEffectPickDataList) {
        this.colorEffectPickDataList = colorEffectPickDataList;
    }

    /**
     * Getter keeps the "is" prefix of the field and so returns the raw boolean with no conversion.
     */
    public boolean isCCT() {
        return isCCT;
    }

    /**
     * Setter takes a capitalized parameter name and assigns it to the isCCT field.
     */
    public void setCCT(boolean CCT) {
        isCCT = CCT;
    }

    /**
     * The three numeric ids are primitives, so they default to 0 and are never null.
     */
    private int shareId;
    private int lightId;
    private int accountId;
    /**
     * From here most effect parameters, including numeric-looking ones such as hue or saturation,
     * are kept as strings, so callers must parse them themselves.
     */
    private String nickname;
    private String avatar;
    private String effectName;
    private String effectDesc;
    private String effectType;
    private String effectUrl;
    private String videoCover;
    private String videoDuration;
    private String checkStatus;
    private String rejectReason;
    private String lightType;
    private String lightEffect;
    private String paramIndex;
    private String paramPattern;
    private String colorTemperature;
    private String colorTemperatureChangePattern;
    /**
     * Boxed so an absent brightness can be told apart from 0; writeToParcel and the constructor
     * carry it behind a presence byte.
     */
    private Integer brightness;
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
    /**
     * Boxed like brightness; null means no frequency and travels as a zero marker.
     */
    private Integer frequency;
    /**
     * Boxed and nullable; parceled with its own marker just after frequency.
     */
    private Integer gm;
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
     * Boxed so it can hold null; getCycleNum still reports 0 for null.
     */
    private Integer cycleNum;

    private String xtAxis;
    private String ytAxis;
    private String lightSystemType;
    private String colorCoordinateType;
    private String lightSourceType;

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
     * Primitive counter, written with writeInt and therefore never null.
     */
    private int collectNum;
    private String conflictReason;
    private String deleteReason;
    private String createTime;
    /**
     * Parceled as one byte, 1 for true and 0 for false.
     */
    private boolean collectStatus;
    /**
     * 播放时长
     */
    private int duration;

    /**
     * Parceled as one byte in the same way as collectStatus.
     */
    private boolean photoStatus;
    /**
     * 播放节奏
     */
    private int speed;
    /**
     * 混乱程度
     */
    private int chaos;
    /**
     * String companion to chaos, which is an int; it sits right after chaos in the parcel.
     */
    private String chaosChangePattern;
    /**
     * Nested list of LightEffectBean parceled as a typed list; it may be null.
     */
    private List<LightEffectBean> colorEffectPickDataList;
    /**
     * The initializer sets true, but the parcel constructor always overwrites it with the stored
     * byte, so the default only holds until that read.
     */
    private boolean isCCT = true;//取色的场景类型



    /**
     * Joins every field into one string; string fields are wrapped in single quotes, a null one
     * prints as 'null', nullable Integers print null without quotes, and the list prints through
     * its own toString, so the output can be long.
     */
    @Override
    public String toString() {
        return "RespLightEffectDetail{" +
                "shareId=" + shareId +
                ", lightId=" + lightId +
                ", accountId=" + accountId +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", effectName='" + effectName + '\'' +
                ", effectDesc='" + effectDesc + '\'' +
                ", effectType='" + effectType + '\'' +
                ", effectUrl='" + effectUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", checkStatus='" + checkStatus + '\'' +
                ", rejectReason='" + rejectReason + '\'' +
                ", lightType='" + lightType + '\'' +
                ", lightEffect='" + lightEffect + '\'' +
                ", paramIndex='" + paramIndex + '\'' +
                ", paramPattern='" + paramPattern + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", colorTemperatureChangePattern='" + colorTemperatureChangePattern + '\'' +
                ", brightness=" + brightness +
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
                ", frequency=" + frequency +
                ", gm=" + gm +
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
                ", cycleNum=" + cycleNum +
                ", xtAxis='" + xtAxis + '\'' +
                ", ytAxis='" + ytAxis + '\'' +
                ", lightSystemType='" + lightSystemType + '\'' +
                ", colorCoordinateType='" + colorCoordinateType + '\'' +
                ", lightSourceType='" + lightSourceType + '\'' +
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
                ", collectNum=" + collectNum +
                ", conflictReason='" + conflictReason + '\'' +
                ", deleteReason='" + deleteReason + '\'' +
                ", createTime='" + createTime + '\'' +
                ", collectStatus=" + collectStatus +
                ", duration=" + duration +
                ", photoStatus=" + photoStatus +
                ", speed=" + speed +
                ", chaos=" + chaos +
                ", chaosChangePattern='" + chaosChangePattern + '\'' +
                ", colorEffectPickDataList=" + colorEffectPickDataList +
                ", isCCT=" + isCCT +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the parcel constructor mirrors item for item; a new
     * field must go in at the same position in both methods. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ids go first as raw ints, matching the first three reads in the constructor.
        dest.writeInt(shareId);
        dest.writeInt(lightId);
        dest.writeInt(accountId);
        // writeString accepts null, which the reader turns back into null, so no marker byte is
        // needed for strings.
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(effectName);
        dest.writeString(effectDesc);
        dest.writeString(effectType);
        dest.writeString(effectUrl);
        dest.writeString(videoCover);
        dest.writeString(videoDuration);
        dest.writeString(checkStatus);
        dest.writeString(rejectReason);
        dest.writeString(lightType);
        dest.writeString(lightEffect);
        dest.writeString(paramIndex);
        dest.writeString(paramPattern);
        dest.writeString(colorTemperature);
        dest.writeString(colorTemperatureChangePattern);
        // Writes the presence marker, then the int only when it is present: a null brightness
        // takes one byte, while 80 takes marker 1 and then 80.
        if (brightness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brightness);
        }
        dest.writeString(brightnessChangePattern);
        dest.writeString(brightnessCycleModel);
        dest.writeString(dimmingCurve);
        dest.writeString(chromaticity);
        dest.writeString(chromaticityChangePattern);
        dest.writeString(ctb);
        dest.writeString(cto);
        dest.writeString(hue);
        dest.writeString(hueChangePattern);
        dest.writeString(saturation);
        dest.writeString(saturationChangePattern);
        dest.writeString(intensity);
        dest.writeString(intensityChangePattern);
        dest.writeString(rgb);
        // Same marker pattern for frequency, then separately for gm, so each null is recorded on
        // its own.
        if (frequency == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(frequency);
        }
        if (gm == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gm);
        }
        dest.writeString(ember);
        dest.writeString(colorama);
        dest.writeString(flickerFrequency);
        dest.writeString(colorEffect);
        dest.writeString(colorEffectUnitPattern);
        dest.writeString(unitTime);
        dest.writeString(unitTimeChangePattern);
        dest.writeString(idleTime);
        dest.writeString(idleTimeChangePattern);
        dest.writeString(cycleTime);
        dest.writeString(cycleTimeChangePattern);
        dest.writeString(flashFrequency);
        dest.writeString(flashFrequencyChangePattern);
        dest.writeString(cycleType);
        // cycleNum is written from the field, not through getCycleNum, so a null stays null
        // instead of becoming 0.
        if (cycleNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cycleNum);
        }
        // These five strings are written right after the cycleNum block and before the fade
        // fields; the reader expects them in that place.
        dest.writeString(xtAxis);
        dest.writeString(ytAxis);
        dest.writeString(lightSystemType);
        dest.writeString(colorCoordinateType);
        dest.writeString(lightSourceType);
        dest.writeString(fadeInTime);
        dest.writeString(fadeInTimeChangePattern);
        dest.writeString(fadeInCurve);
        dest.writeString(fadeOutTime);
        dest.writeString(fadeOutTimeChangePattern);
        dest.writeString(fadeOutCurve);
        dest.writeString(coincidePattern);
        dest.writeString(coincideProbability);
        dest.writeString(coincideProbabilityChangePattern);
        dest.writeString(coincideRate);
        dest.writeString(coincideRateChangePattern);
        dest.writeString(videoUrl);
        // collectNum is written as a plain int with no marker, matching the constructor's readInt.
        dest.writeInt(collectNum);
        dest.writeString(conflictReason);
        dest.writeString(deleteReason);
        dest.writeString(createTime);
        // Booleans are written as one byte each, 1 or 0, because the reader converts them back
        // with a nonzero check.
        dest.writeByte((byte) (collectStatus ? 1 : 0));
        dest.writeInt(duration);
        dest.writeByte((byte) (photoStatus ? 1 : 0));
        // speed and chaos follow as plain ints, then chaosChangePattern as a string, in the order
        // the constructor reads them.
        dest.writeInt(speed);
        dest.writeInt(chaos);
        dest.writeString(chaosChangePattern);
        // writeTypedList writes the size and then each element's own parcel data, or -1 for a null
        // list, which createTypedArrayList reads back as null.
        dest.writeTypedList(colorEffectPickDataList);
        // Must stay the last item written, since the constructor reads isCCT last.
        dest.writeByte((byte) (isCCT ? 1 : 0));
    }
}
