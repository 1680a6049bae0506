/*
 * Request body listing devices to add, each described by code, name, model, firmware version and
 * protocol version. The outer class holds only the list, and the nested class holds one device's
 * string fields, each with a getter and a setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

import java.util.List;

public class ReqAddLightDevice {
    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /**
     * Static nested, so instances are created without an enclosing ReqAddLightDevice; each
     * instance describes a single device in the list.
     */
    public static class DevicesBean {
        private String deviceCode;
        private String deviceName;
        private String deviceModel;
        /**
         * Firmware and protocol versions are plain strings, so no ordering or version comparison
         * happens here.
         */
        private String firmwareVersion;
        private String protocolVersion;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }
    }
}
