/*
 * Holds a list of summary records plus a separate total count as plain mutable fields with direct
 * getters and setters. Each RecordsBean carries a few fields with the same names and types as in
 * RespShareDetail.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespShareList {

    private List<RecordsBean> records;
    /**
     * totalNum is set independently of records, so it need not equal records.size(); a list of 10
     * items can sit beside a totalNum of 57.
     */
    private int totalNum;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getRecords.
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

    /**
     * Static nested class, so a RecordsBean can be created without an enclosing RespShareList.
     */
    public static class RecordsBean {

        private int shareId;
        private String effectName;
        private String checkStatus;
        private String lightType;
        private String lightEffect;
        /**
         * videoDuration is Object, so check its runtime type before casting.
         */
        private Object videoDuration;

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

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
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
