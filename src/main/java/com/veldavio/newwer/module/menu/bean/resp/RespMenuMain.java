/*
 * Read-only profile data: nickname, avatar, gender, country and job each as an ID plus a name,
 * phone number and email, all exposed through getters only.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespMenuMain {
    private String nickname;
    private String avatar;
    private String gender;
    /**
     * This is a primitive int and reads 0 when unset, unlike the boxed Integer IDs that the edit
     * request carries.
     */
    private int countryId;
    private String country;
    private int jobId;
    private String jobName;
    private String phoneNumber;
    private String email;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountry() {
        return country;
    }

    public int getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
