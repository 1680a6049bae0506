/*
 * Write-only request object that describes a linked external account: an operation type, the
 * account type and ID, a nickname, an avatar and a union ID.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuBindThird {
    /**
     * Kept as a free-form String, and no value that is set is checked here.
     */
    private String operateType;
    private String thirdAccountType;
    private String thirdId;
    private String nickname;
    private String avatar;
    private String unionId;

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setThirdAccountType(String thirdAccountType) {
        this.thirdAccountType = thirdAccountType;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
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
}
