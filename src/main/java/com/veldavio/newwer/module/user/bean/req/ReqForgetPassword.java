/*
 * Request body for a password reset with validation method, parameter and code plus the new
 * password. Setters only, with no checks, and any field left unset stays null.
 */
package com.veldavio.newwer.module.user.bean.req;

public class ReqForgetPassword {
    private String validateMethod;
    private String validateParam;
    private String validateCode;
    private String newPassword;

    public void setValidateMethod(String validateMethod) {
        this.validateMethod = validateMethod;
    }

    public void setValidateParam(String validateParam) {
        this.validateParam = validateParam;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
