/*
 * Plugs the Nordic DFU library's base service into this app, sending taps on its progress
 * notification to NotificationActivity and switching on the library's debug mode.
 */
package com.veldavio.newwer.service;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isDebug() {
        return true;
    }

}
