/*
 * Carries a member's account id, nickname, avatar and scene name with a checked flag; only checked
 * has a setter, so the other fields keep Java defaults unless filled from outside by reflection.
 */
package com.veldavio.newwer.module.scene.bean;

public class ManagerMemberBean {
    private int accountId;
    private String nickname;
    private String avatar;
    private String sceneName;
    private boolean checked;

    public int getAccountId() {
        return accountId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSceneName() {
        return sceneName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
