/*
 * Holds three strings, name, ele and status, fixed at construction; with getters only and no
 * setters, an instance never changes after it is built.
 */
package com.veldavio.newwer.module.scene.bean;

public class DemoSceneBean {
    private String name;
    private String ele;
    private String status;

    public DemoSceneBean(String name, String ele, String status) {
        this.name = name;
        this.ele = ele;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getEle() {
        return ele;
    }

    public String getStatus() {
        return status;
    }
}
