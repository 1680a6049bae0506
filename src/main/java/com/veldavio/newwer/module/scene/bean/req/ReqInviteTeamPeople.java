/*
 * Carries one username string, which is write-only through its setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqInviteTeamPeople {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
