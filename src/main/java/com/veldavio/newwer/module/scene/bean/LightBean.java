/*
 * Pairs a fixed name with a checked flag, and only the flag can change after construction, through
 * setCheck.
 */
package com.veldavio.newwer.module.scene.bean;

public class LightBean {
    private String name;
    private boolean check;

    public LightBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
