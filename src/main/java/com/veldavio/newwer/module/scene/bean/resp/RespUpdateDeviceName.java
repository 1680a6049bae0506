/*
 * Holds a deviceMac string, write-only here, and an updateName string with both a getter and a
 * setter.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespUpdateDeviceName {
    private String deviceMac;
    private String updateName;

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
