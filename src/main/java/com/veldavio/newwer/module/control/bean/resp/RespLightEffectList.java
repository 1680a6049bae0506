/*
 * Holds a total count and a list of light effect records, where each record is a RecordsBean made
 * up mostly of text-valued light settings. The outer object and every record are plain mutable
 * holders: setters store what they are given and getters return it unchanged, with no parsing or
 * range checks. The two toString methods work together: the outer one renders the list, and the
 * list renders each record, so the whole result prints as one readable line.
 */
package com.veldavio.newwer.module.control.bean.resp;

import java.util.List;

public class RespLightEffectList {
    /**
     * Nothing in this class ties totalNum to records.size(), so the two can hold different numbers
     * and must be read separately.
     */
    private int totalNum;
    private List<RecordsBean> records;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object. It returns null until setRecords is called.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference as given, including null, so later changes the caller
     * makes to that list show through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        // Prints records through List.toString, which calls RecordsBean.toString on each element.
        // With one record whose lightId is 3 and totalNum set to 1, this gives
        // RespLightEffectList{records=[RecordsBean{lightId=3, ...}], totalNum=1}. A null list
        // prints as records=null.
        return "RespLightEffectList{" +
                "records=" + records +
                ", totalNum=" + totalNum +
                '}';
    }

    /**
     * One light effect entry. Most settings, including intensity, hue, saturation and brightness,
     * are typed as String, so any parsing is left to the code that reads this bean.
     */
    public static class RecordsBean{
        private int lightId;
        /**
         * Two accessors read this one field, isCollectStatus and getCollectStatus, so a call to
         * setCollectStatus is seen by both.
         */
        private boolean collectStatus;
        private String lightName;
        private String lightType;
        private String lightEffect;
        /**
         * ausleseStatus, like collectStatus and photoStatus, is a primitive boolean, so an unset
         * flag reads as false.
         */
        private boolean ausleseStatus;
        private String intensity;
        private String rgb;
        private String xtAxis;
        private String ytAxis;
        private String colorTemperature;
        private String saturation;
        private String brightness;
        private String hue;
        /**
         * This is a boxed Integer, unlike the primitive fields here, so an unset duration stays
         * null instead of 0. Code that unboxes it must handle null first.
         */
        private Integer duration;
        private boolean photoStatus;

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        @Override
        public String toString() {
            // Lists all sixteen fields, in an order different from their declaration order. String
            // fields are wrapped in single quotes, so a null lightName prints as lightName='null',
            // while a null duration prints as duration=null with no quotes.
            return "RecordsBean{" +
                    "lightId=" + lightId +
                    ", lightName='" + lightName + '\'' +
                    ", lightType='" + lightType + '\'' +
                    ", lightEffect='" + lightEffect + '\'' +
                    ", ausleseStatus=" + ausleseStatus +
                    ", colorTemperature='" + colorTemperature + '\'' +
                    ", brightness='" + brightness + '\'' +
                    ", hue='" + hue + '\'' +
                    ", rgb='" + rgb + '\'' +
                    ", xtAxis='" + xtAxis + '\'' +
                    ", ytAxis='" + ytAxis + '\'' +
                    ", intensity='" + intensity + '\'' +
                    ", duration=" + duration +
                    ", photoStatus=" + photoStatus +
                    ", saturation='" + saturation + '\'' +
                    ", collectStatus=" + collectStatus +
                    '}';
        }

        /**
         * Returns the stored text as it is, including null or empty text; no number is parsed
         * here.
         */
        public String getIntensity() {
            return intensity;
        }

        public void setIntensity(String intensity) {
            this.intensity = intensity;
        }

        public String getRgb() {
            return rgb;
        }

        public void setRgb(String rgb) {
            this.rgb = rgb;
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

        public String getHue() {
            return hue;
        }

        public void setHue(String hue) {
            this.hue = hue;
        }

        public String getSaturation() {
            return saturation;
        }

        public void setSaturation(String saturation) {
            this.saturation = saturation;
        }




        public boolean isCollectStatus() {
            return collectStatus;
        }

        /**
         * Returns exactly what isCollectStatus returns, since both read the same field.
         */
        public boolean getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(boolean collectStatus) {
            this.collectStatus = collectStatus;
        }


        public int getLightId() {
            return lightId;
        }

        /**
         * Stores any int, including 0 or a negative value, with no check.
         */
        public void setLightId(int lightId) {
            this.lightId = lightId;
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

        public boolean isAusleseStatus() {
            return ausleseStatus;
        }

        public void setAusleseStatus(boolean ausleseStatus) {
            this.ausleseStatus = ausleseStatus;
        }

        public String getColorTemperature() {
            return colorTemperature;
        }

        public void setColorTemperature(String colorTemperature) {
            this.colorTemperature = colorTemperature;
        }

        public String getBrightness() {
            return brightness;
        }

        public void setBrightness(String brightness) {
            this.brightness = brightness;
        }

        public boolean isPhotoStatus() {
            return photoStatus;
        }

        public void setPhotoStatus(boolean photoStatus) {
            this.photoStatus = photoStatus;
        }
    }
}
