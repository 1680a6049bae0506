/*
 * Holds a total count and a list of short share records. Each record carries a share id, an effect
 * name, a light type and effect, and a check status and video duration typed as Object. Getters
 * return stored references unchanged and setters keep what they receive, so the list from
 * getRecords is the held list itself.
 */
package com.veldavio.newwer.module.control.bean.resp;

import java.util.List;

public class RespSquareList {
    /**
     * No code here ties this count to records.size().
     */
    private int totalNum;
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public static class RecordsBean {
        private String effectName;
        /**
         * Typed as Object, so readers must test its runtime type before casting, because a wrong
         * cast throws ClassCastException.
         */
        private Object checkStatus;
        private String lightType;
        private String lightEffect;
        /**
         * Also typed as Object, unlike the String in RespSquareDetail and the int in
         * ReqShareLightPreset.
         */
        private Object videoDuration;
        private int shareId;

        public int getShareId() {
            return shareId;
        }

        public void setShareId(int shareId) {
            this.shareId = shareId;
        }

        public String getEffectName() {
            return effectName;
        }

        public void setEffectName(String effectName) {
            this.effectName = effectName;
        }

        public Object getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(Object checkStatus) {
            this.checkStatus = checkStatus;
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

        public Object getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(Object videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
