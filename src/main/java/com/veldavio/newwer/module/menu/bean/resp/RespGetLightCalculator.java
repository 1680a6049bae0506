/*
 * Page-style result that holds a total count and a list of records. Each record has an int ID, a
 * name, a boolean status and a source type string, and the record list and most record fields can
 * be both set and read.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespGetLightCalculator {
    private int totalNum;
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int lightCalculatorId;
        private String lightCalculateName;
        /**
         * This is a primitive boolean, so a record whose status was never set reads as false.
         */
        private boolean ausleseStatus;
        /**
         * This field can be set on a record, but this class offers no getter to read it back.
         */
        private String lightSourceType;

        public int getLightCalculatorId() {
            return lightCalculatorId;
        }

        public void setLightCalculatorId(int lightCalculatorId) {
            this.lightCalculatorId = lightCalculatorId;
        }

        public String getLightCalculateName() {
            return lightCalculateName;
        }

        public void setLightCalculateName(String lightCalculateName) {
            this.lightCalculateName = lightCalculateName;
        }

        public boolean isAusleseStatus() {
            return ausleseStatus;
        }

        public void setAusleseStatus(boolean ausleseStatus) {
            this.ausleseStatus = ausleseStatus;
        }

        public void setLightSourceType(String lightSourceType) {
            this.lightSourceType = lightSourceType;
        }
    }
}
