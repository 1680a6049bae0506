package com.veldavio.newwer.utils;

import android.content.Context;
import android.os.Build;

import com.veldavio.newwer.device.dfu.service.DfuService;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Starts a Nordic DFU firmware update through DfuService and holds the one listener that
 * follows its progress.
 */
public class DfuUtils {

    private static final DfuUtils INSTANCE = new DfuUtils();
    private DfuProgressListener mDfuProgressListener;

    private DfuUtils() {
    }

    public static DfuUtils getInstance() {
        return INSTANCE;
    }

    /** Flashes the DFU package (.zip) at filePath to the device at mac, named deviceName. */
    public void startUpdate(Context context, String mac, String deviceName, String filePath) {
        DfuServiceInitiator starter = new DfuServiceInitiator(mac)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setZip(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(context);
        }
        starter.start(context, DfuService.class);
    }

    /** Registers listener for DFU progress, replacing the one registered before. */
    public void setmDfuProgressListener(Context context, DfuProgressListener listener) {
        if (mDfuProgressListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(context, mDfuProgressListener);
        }
        mDfuProgressListener = listener;
        DfuServiceListenerHelper.registerProgressListener(context, listener);
    }
}
