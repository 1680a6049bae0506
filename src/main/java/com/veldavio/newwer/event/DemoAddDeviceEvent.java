package com.veldavio.newwer.event;

import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.List;

/**
 * Carries a list of DevicesBean entries; the constructor and setter store the caller's list
 * reference, and the getter returns that same list, so changes to it reach every holder.
 */
public class DemoAddDeviceEvent {
    private List<DevicesBean> demoDeviceList;

    public List<DevicesBean> getDemoDeviceList() {
        return demoDeviceList;
    }

    public void setDemoDeviceList(List<DevicesBean> demoDeviceList) {
        this.demoDeviceList = demoDeviceList;
    }

    public DemoAddDeviceEvent(List<DevicesBean> demoDeviceList) {
        this.demoDeviceList = demoDeviceList;
    }

}
