/*
 * Read-only account settings: a bound phone and an email, three boolean flags for phone, email and
 * password status, and a list of linked external accounts.
 */
package com.veldavio.newwer.module.menu.bean.resp;

import java.util.List;

public class RespMenuAccountSetting {
    private String bindPhone;
    private String email;
    /**
     * These are primitive booleans, so any flag that was never set reads as false.
     */
    private boolean bindPhoneStatus;
    private boolean emailBindStatus;
    private boolean passwordStatus;
    private List<ThirdAccountsBean> thirdAccounts;

    public String getBindPhone() {
        return bindPhone;
    }

    public String getEmail() {
        return email;
    }

    public boolean isBindPhoneStatus() {
        return bindPhoneStatus;
    }

    public boolean isEmailBindStatus() {
        return emailBindStatus;
    }

    public boolean isPasswordStatus() {
        return passwordStatus;
    }

    public List<ThirdAccountsBean> getThirdAccounts() {
        return thirdAccounts;
    }

    /**
     * Entry for a linked external account, which exposes its type and nickname through getters
     * only.
     */
    public static class ThirdAccountsBean {
        private String thirdAccountType;
        private String nickname;

        public String getThirdAccountType() {
            return thirdAccountType;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
