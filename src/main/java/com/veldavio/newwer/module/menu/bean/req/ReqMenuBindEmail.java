/*
 * Write-only request object that carries the current email with its validation code and a new
 * email with its own validation code. Each field has only a setter.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuBindEmail {
    private String email;
    private String validateCode;
    private String newEmail;
    private String newEmailValidateCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public void setNewEmailValidateCode(String newEmailValidateCode) {
        this.newEmailValidateCode = newEmailValidateCode;
    }
}
