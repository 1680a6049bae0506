/*
 * Pairs a name string with a tag string. The constructor fixes both, and they are exposed only
 * through getters.
 */
package com.veldavio.newwer.module.menu.bean;

public class LanguageBean {
    private String name;
    private String tag;

    public LanguageBean(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
