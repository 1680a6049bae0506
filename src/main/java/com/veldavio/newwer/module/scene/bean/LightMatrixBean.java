/*
 * Wraps a single name that is fixed at construction and exposed read-only.
 */
package com.veldavio.newwer.module.scene.bean;

public class LightMatrixBean {
    private String name;

    public LightMatrixBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
