/*
 * Request body pairing a validation method and parameter with a login method and parameter. Each
 * field is written only through its setter without checks; an unset one remains null.
 */
package com.veldavio.newwer.module.user.bean.req;

public class ReqLogin {
    private String validateMethod;
    private String loginMethod;
    private String validateParam;
    private String loginParam;

    public void setValidateMethod(String validateMethod) {
        this.validateMethod = validateMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setValidateParam(String validateParam) {
        this.validateParam = validateParam;
    }

    public void setLoginParam(String loginParam) {
        this.loginParam = loginParam;
    }
}
