/*
 * Holds one light name as a mutable value that is set and read with no checks.
 */
package com.veldavio.newwer.module.control.bean.req;

public class ReqRenameLightEffect {
    private String lightName;

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }
}
