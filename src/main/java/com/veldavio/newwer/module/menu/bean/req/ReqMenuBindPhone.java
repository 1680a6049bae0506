/*
 * Body that MenuAPI.bindPhone posts to the phone rebound path. It pairs the old number with
 * validateCode and the new number with newPhoneValidateCode. All four fields are plain Strings
 * that start null and are never checked here, so any field left unset stays null when sent.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuBindPhone {

    private String newPhone;
    private String newPhoneValidateCode;
    private String oldPhone;
    private String validateCode;

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getNewPhoneValidateCode() {
        return newPhoneValidateCode;
    }

    public void setNewPhoneValidateCode(String newPhoneValidateCode) {
        this.newPhoneValidateCode = newPhoneValidateCode;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
