/*
 * Carries one team name string, which is write-only through its setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqEditTeam {
    private String teamName;

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
