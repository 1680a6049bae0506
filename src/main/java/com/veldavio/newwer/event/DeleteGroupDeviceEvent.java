package com.veldavio.newwer.event;

import com.veldavio.newwer.module.scene.bean.DeviceDataBean;

import java.util.List;

/**
 * Carries a list of DeviceDataBean entries under deviceCodeList; the constructor and setter keep
 * the caller's list reference, so edits made to that list later are visible to every reader.
 */
public class DeleteGroupDeviceEvent {
    List<DeviceDataBean> deviceCodeList;

    public DeleteGroupDeviceEvent(List<DeviceDataBean> deviceCodeList) {
        this.deviceCodeList = deviceCodeList;
    }

    public List<DeviceDataBean> getDeviceCodeList() {
        return deviceCodeList;
    }

    public void setDeviceCodeList(List<DeviceDataBean> deviceCodeList) {
        this.deviceCodeList = deviceCodeList;
    }
}
