/*
 * Response envelope whose result holds a scene's devices as DevicesBean and its members as
 * ManagerMemberBean, both read-only lists returned without copying, alongside the status flag and
 * error code.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.ManagerMemberBean;
import java.util.List;

public class RespTeamSceneDetail {
    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    private ResultDataBean resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    /**
     * Static nested, so it needs no enclosing instance; both of its lists read null unless filled
     * in.
     */
    public static class ResultDataBean {
        private List<DevicesBean> devices;
        private List<ManagerMemberBean> members;

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public List<ManagerMemberBean> getMembers() {
            return members;
        }
    }
}
