/*
 * Holds an int image resource id and a name, both fixed at construction because no setters exist.
 */
package com.veldavio.newwer.module.scene.bean;

public class EditBean {
    private int imgRes;
    private String name;

    public EditBean(int imgRes, String name) {
        this.imgRes = imgRes;
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }
}
