/*
 * Request body holding the old and the new password; setters only, no validation, and unset fields
 * stay null.
 */
package com.veldavio.newwer.module.user.bean.req;

public class ReqUpdatePassword {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
