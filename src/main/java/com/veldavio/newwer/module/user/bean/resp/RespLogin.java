/*
 * Account data returned by login, with the same nine fields as the reset and external-login
 * responses plus logoffStatus. The class has getters only and never assigns a field, so unfilled
 * values read as 0, false or null.
 */
package com.veldavio.newwer.module.user.bean.resp;

public class RespLogin {
    private int accountId;
    private String accessToken;
    private String networkId;
    private String nickname;
    private String avatar;
    private String phoneNumber;
    private String email;
    private boolean hasPwd;
    /**
     * Only this login response carries logoffStatus; it defaults to false like the other flags.
     */
    private boolean logoffStatus;
    private boolean newUser;

    public int getAccountId() {
        return accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    public boolean isLogoffStatus() {
        return logoffStatus;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
