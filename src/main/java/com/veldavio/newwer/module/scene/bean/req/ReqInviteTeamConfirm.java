/*
 * Holds one invitation status string through a plain getter and setter, with no validation.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqInviteTeamConfirm {

    private String invitationStatus;

    public String getInvitationStatus() {
        return invitationStatus;
    }

    public void setInvitationStatus(String invitationStatus) {
        this.invitationStatus = invitationStatus;
    }
}
