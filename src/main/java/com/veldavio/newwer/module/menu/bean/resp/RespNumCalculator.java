/*
 * Holds a list result for numeric-ratio plans: a total count plus a list of RecordsBean rows,
 * where each row has an id, a name, a status of any type and a boolean flag. totalNum is stored
 * separately, and nothing here keeps it equal to records.size().
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

/**
 * @description 数值配比列表返回实体类
 */
public class RespNumCalculator {

    private int totalNum;
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getRecords. A null argument leaves records null.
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

    public static class RecordsBean {

        private int colorTempIlluminanceId;
        private String colorTempilluminanceName;
        /**
         * This field is typed as Object, so whatever value is supplied is kept as it is, and
         * readers must check its runtime type before using it. The detail class declares a field
         * of the same name as a String.
         */
        private Object lightRatioStatus;
        private boolean ausleseStatus;

        public int getColorTempIlluminanceId() {
            return colorTempIlluminanceId;
        }

        public void setColorTempIlluminanceId(int colorTempIlluminanceId) {
            this.colorTempIlluminanceId = colorTempIlluminanceId;
        }

        public String getColorTempilluminanceName() {
            return colorTempilluminanceName;
        }

        public void setColorTempilluminanceName(String colorTempilluminanceName) {
            this.colorTempilluminanceName = colorTempilluminanceName;
        }

        public Object getLightRatioStatus() {
            return lightRatioStatus;
        }

        public void setLightRatioStatus(Object lightRatioStatus) {
            this.lightRatioStatus = lightRatioStatus;
        }

        public boolean isAusleseStatus() {
            return ausleseStatus;
        }

        public void setAusleseStatus(boolean ausleseStatus) {
            this.ausleseStatus = ausleseStatus;
        }
    }
}
