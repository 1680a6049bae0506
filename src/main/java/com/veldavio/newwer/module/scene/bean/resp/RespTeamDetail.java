/*
 * Response envelope for team detail: a member list plus a scene list, each scene with its own
 * member list. Both member lists hold ManagerMemberBean, whose checked flag is the only field
 * callers can change.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import com.veldavio.newwer.module.scene.bean.ManagerMemberBean;
import java.util.List;

public class RespTeamDetail {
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
     * Either list reads null unless it was filled in.
     */
    public static class ResultDataBean {
        private List<ManagerMemberBean> members;
        private List<ScenesBean> scenes;

        public List<ManagerMemberBean> getMembers() {
            return members;
        }

        public List<ScenesBean> getScenes() {
            return scenes;
        }

        /**
         * One scene with its id, its name and its own list of ManagerMemberBean entries, all
         * read-only.
         */
        public static class ScenesBean {
            private int sceneId;
            private String sceneName;
            private List<ManagerMemberBean> members;

            public int getSceneId() {
                return sceneId;
            }

            public String getSceneName() {
                return sceneName;
            }

            public List<ManagerMemberBean> getMembers() {
                return members;
            }
        }
    }
}
