package com.veldavio.newwer.event;

/**
 * Holds a single boolean refresh flag that is supplied at construction and can be overwritten
 * later by its setter.
 */
public class RefreshShareListEvent {
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshShareListEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
