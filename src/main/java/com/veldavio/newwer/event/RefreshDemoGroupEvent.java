/*
 * Holds a refresh flag that only code in this package can read, since no getter exists.
 */
package com.veldavio.newwer.event;

public class RefreshDemoGroupEvent {
    boolean isRefresh;

    public RefreshDemoGroupEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
