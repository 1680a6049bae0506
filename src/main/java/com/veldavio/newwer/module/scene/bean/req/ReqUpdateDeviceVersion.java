/*
 * Carries a device model and a version code, both strings and both write-only here.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqUpdateDeviceVersion {
    private String deviceModel;
    private String versionCode;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
