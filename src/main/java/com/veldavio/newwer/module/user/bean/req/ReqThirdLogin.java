/*
 * Request body carrying an external account's id, account type, nickname, avatar and union id.
 * Every field is a string set through its own setter with no checks, so empty or malformed values
 * pass through unchanged and unset ones stay null.
 */
package com.veldavio.newwer.module.user.bean.req;

public class ReqThirdLogin {
    private String thirdId;
    private String thirdAccountType;
    private String nickname;
    private String avatar;
    private String unionId;
    /**
     * These three validation fields match the ones ReqForgetPassword carries and overlap
     * ReqCheckVerifyCode's parameter and code.
     */
    private String validateMethod;
    private String validateParam;
    private String validateCode;

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdAccountType(String thirdAccountType) {
        this.thirdAccountType = thirdAccountType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setValidateMethod(String validateMethod) {
        this.validateMethod = validateMethod;
    }

    public void setValidateParam(String validateParam) {
        this.validateParam = validateParam;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
