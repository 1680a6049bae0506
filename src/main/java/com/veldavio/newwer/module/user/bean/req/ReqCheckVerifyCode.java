/*
 * Request body holding a validation parameter and code; it has setters but no getters, and a field
 * never set stays null.
 */
package com.veldavio.newwer.module.user.bean.req;

public class ReqCheckVerifyCode {
    private String validateParam;
    private String validateCode;

    public void setValidateParam(String validateParam) {
        this.validateParam = validateParam;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
