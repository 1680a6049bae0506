/*
 * Result envelope whose payload is a list of id/name entries. Callers set the status and the list,
 * and read the list back.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespCountryList {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private List<ResultDataBean> resultData;

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * One entry of the list: an int id, which reads 0 when never set, and a name string.
     */
    public static class ResultDataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
