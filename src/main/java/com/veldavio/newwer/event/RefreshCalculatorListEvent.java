/*
 * Carries a single refresh flag, set at construction and read through isRefresh.
 */
package com.veldavio.newwer.event;

public class RefreshCalculatorListEvent {
    boolean isRefresh;

    public RefreshCalculatorListEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
