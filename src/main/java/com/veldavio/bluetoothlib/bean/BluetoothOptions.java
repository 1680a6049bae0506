/*
 * Immutable settings object made through its Builder; build copies every builder field, so later
 * builder changes do not alter options already built. BluetoothLEDevice reads these values when
 * connecting. The MAC picks the remote device, and connectTimeout and retryConnectCount drive the
 * timeout and retry loop. The three UUID strings are parsed with UUID.fromString only after
 * service discovery, so a malformed one surfaces then rather than here.
 */
package com.veldavio.bluetoothlib.bean;

/**
 * What a {@link com.veldavio.bluetoothlib.core.BluetoothLEDevice} connects to and how: the device MAC, the GATT
 * service with its write and notify characteristics (UUID strings), and the connect timeout and retries.
 */
public class BluetoothOptions {

    /**
     * Passed to connectGatt; when true, a dropped connection keeps its GATT handle instead of
     * closing it.
     */
    private final boolean autoConnect;
    /**
     * Milliseconds, used as the Handler delay before a connection attempt counts as timed out.
     */
    private final long connectTimeout;
    private final int retryConnectCount;
    private final String deviceMac;
    private final String serviceUUID;
    private final String writeCharacteristicUUID;
    private final String notifyCharacteristicUUID;

    private BluetoothOptions(Builder builder) {
        autoConnect = builder.autoConnect;
        connectTimeout = builder.connectTimeout;
        retryConnectCount = builder.retryConnectCount;
        deviceMac = builder.deviceMac;
        serviceUUID = builder.serviceUUID;
        writeCharacteristicUUID = builder.writeCharacteristicUUID;
        notifyCharacteristicUUID = builder.notifyCharacteristicUUID;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    /** How many times a timed-out connection is tried again. */
    public int getRetryConnectCount() {
        return retryConnectCount;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getWriteCharacteristicUUID() {
        return writeCharacteristicUUID;
    }

    public String getNotifyCharacteristicUUID() {
        return notifyCharacteristicUUID;
    }

    /**
     * Each setter returns the builder for chaining; nothing is validated, so unset strings stay
     * null.
     */
    public static class Builder {
        private boolean autoConnect;
        /**
         * Defaults to 10 000 ms.
         */
        private long connectTimeout = 10 * 1000L;
        /**
         * Default 0 means one attempt and no retries; e.g. 2 gives up to three attempts in all,
         * each with the full timeout.
         */
        private int retryConnectCount;
        private String deviceMac;
        private String serviceUUID;
        private String writeCharacteristicUUID;
        private String notifyCharacteristicUUID;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setRetryConnectCount(int retryConnectCount) {
            this.retryConnectCount = retryConnectCount;
            return this;
        }

        public Builder setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
            return this;
        }

        public Builder setServiceUUID(String serviceUUID) {
            this.serviceUUID = serviceUUID;
            return this;
        }

        public Builder setWriteCharacteristicUUID(String writeCharacteristicUUID) {
            this.writeCharacteristicUUID = writeCharacteristicUUID;
            return this;
        }

        public Builder setNotifyCharacteristicUUID(String notifyCharacteristicUUID) {
            this.notifyCharacteristicUUID = notifyCharacteristicUUID;
            return this;
        }

        public BluetoothOptions build() {
            return new BluetoothOptions(this);
        }
    }
}
