package com.veldavio.newwer.event;

/**
 * Wraps a single boolean refresh flag, given at construction and changeable through its setter
 * afterwards.
 */
public class RefreshDataEvent {
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshDataEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
