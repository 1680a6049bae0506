/*
 * Carries one light preset's settings as a mutable bean that is filled through setters and read
 * back through getters, with no checks or derived values. It shares many colour and brightness
 * fields with ReqSaveLightEffect, along with their ...ChangePattern companions. It adds RGB text,
 * a light source type, colour-coordinate x and y values with their coordinate type, and a
 * selection flag. It has no timing, video or list fields. toString prints every field, with
 * lightType first and id last.
 */
package com.veldavio.newwer.db.entity;

/**
 * With no declared constructor, the implicit no-argument one leaves text and Integer fields null,
 * lightId and id at 0 and isSelect false; equals and hashCode stay those of Object.
 */
public class ReqSaveLightPreset {
    private String lightType;
    private String lightEffect;
    private String lightName;
    private int lightId;
    //参数模式
    private String paramPattern;
//    色温
    private String colorTemperature;
    //色温节点变化模式
    private String colorTemperatureChangePattern;
    /**
     * Boxed Integer, so getBrightness() can return null; unboxing it into an int would then throw
     * NullPointerException.
     */
    private Integer brightness;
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
     * Stored separately from intensity; no code here keeps a value and its change pattern in step.
     */
    private String intensityChangePattern;
//     RGB
    private String rgb;
    //灯类型
    private String lightSourceType;
    //灯光类型
    private String lightSystemType;
    //色坐标 x轴
    private String xtAxis;
    //色坐标 y轴
    private String ytAxis;
    //色坐标 类型
    private String colorCoordinateType;
    //选中状态
    private boolean isSelect;
    /**
     * Primitive id that reads 0 until set; toString prints it last, after isSelect.
     */
    private int id;

    /**
     * The getter is isSelect and the setter setSelect, so bean-style tools see a property named
     * select, while the field and the toString label both use isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Assigns without this. because the parameter name select differs from the field name
     * isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Coordinate values are kept as text, with their kind stored separately in
     * colorCoordinateType; nothing here checks that the x value, the y value and the type agree.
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

    public String getColorCoordinateType() {
        return colorCoordinateType;
    }

    public void setColorCoordinateType(String colorCoordinateType) {
        this.colorCoordinateType = colorCoordinateType;
    }

    /**
     * lightSourceType and lightSystemType are two distinct text fields with separate accessors;
     * setting one does not change the other.
     */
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

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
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

    /**
     * Returns the RGB text exactly as stored; this class neither parses it nor checks it against
     * hue, saturation or the coordinate fields.
     */
    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    /**
     * Joins every field into one line, with text values in single quotes and the others bare. A
     * fresh instance with only lightType "Key" set gives ReqSaveLightPreset{lightType='Key',
     * lightEffect='null', ..., brightness=null, ..., isSelect=false, id=0}.
     */
    @Override
    public String toString() {
        return "ReqSaveLightPreset{" +
                "lightType='" + lightType + '\'' +
                ", lightEffect='" + lightEffect + '\'' +
                ", lightName='" + lightName + '\'' +
                ", lightId=" + lightId +
                ", paramPattern='" + paramPattern + '\'' +
                ", colorTemperature='" + colorTemperature + '\'' +
                ", colorTemperatureChangePattern='" + colorTemperatureChangePattern + '\'' +
                ", brightness=" + brightness +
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
                ", rgb='" + rgb + '\'' +
                ", lightSourceType='" + lightSourceType + '\'' +
                ", lightSystemType='" + lightSystemType + '\'' +
                ", xtAxis='" + xtAxis + '\'' +
                ", ytAxis='" + ytAxis + '\'' +
                ", colorCoordinateType='" + colorCoordinateType + '\'' +
                ", isSelect=" + isSelect +
                ", id=" + id +
                '}';
    }
}
