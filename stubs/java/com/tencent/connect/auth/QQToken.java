// Stand-in for the QQ SDK (com.tencent.connect): the signed-in user's open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }
}
