/*
 * Response envelope for a user's teams and pending invites. The result splits into two lists:
 * teams, each with an id, name, type, code and a member list of nickname and avatar, and invites,
 * each with an invitation id, team name and inviter nickname. Nothing has a setter, so values
 * arrive only through reflective population.
 */
package com.veldavio.newwer.module.scene.bean.resp;

import java.util.List;

public class RespMyTeamList {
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
     * Either list reads null unless it was filled in, because neither field has an initializer.
     */
    public static class ResultDataBean {
        private List<TeamsBean> teams;
        private List<InvitesBean> invites;

        public List<TeamsBean> getTeams() {
            return teams;
        }

        public List<InvitesBean> getInvites() {
            return invites;
        }

        /**
         * One team with its members nested inside it, so visiting every member of every team takes
         * two nested loops.
         */
        public static class TeamsBean {
            private int teamId;
            private String teamName;
            private String teamType;
            private String teamCode;
            private List<MembersBean> members;

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getTeamType() {
                return teamType;
            }

            public String getTeamCode() {
                return teamCode;
            }

            public List<MembersBean> getMembers() {
                return members;
            }

            /**
             * Member summary with only a nickname and an avatar, and no account id.
             */
            public static class MembersBean {
                private String nickname;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }

        /**
         * One invitation, identified by invitationId rather than by a team id.
         */
        public static class InvitesBean {
            private int invitationId;
            private String teamName;
            private String inviteNickname;

            public int getInvitationId() {
                return invitationId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getInviteNickname() {
                return inviteNickname;
            }
        }
    }
}
