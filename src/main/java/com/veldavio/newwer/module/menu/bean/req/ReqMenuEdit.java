/*
 * Write-only request object that holds profile fields (nickname, avatar, gender, country ID and
 * job ID), each assignable only through its setter.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqMenuEdit {
    private String nickname;
    private String avatar;
    private String gender;
    /**
     * This is a boxed Integer, so a field that is never set stays null rather than 0.
     */
    private Integer countryId;
    private Integer jobId;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }
}
