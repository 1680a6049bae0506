/*
 * Holds a key/value text pair together with an int logo. The constructor sets all three fields
 * once, and after that they can only be read.
 */
package com.veldavio.newwer.module.menu.bean;

public class EffectDetailBean {
    private int logo;
    private String key;
    private String value;

    public EffectDetailBean(int logo, String key, String value) {
        this.logo = logo;
        this.key = key;
        this.value = value;
    }

    public int getLogo() {
        return logo;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
