/*
 * Carries one team code string, which can be set but is not read back here.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqApplyTeam {
    private String teamCode;

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }
}
