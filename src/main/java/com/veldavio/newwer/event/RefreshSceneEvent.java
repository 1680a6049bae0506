package com.veldavio.newwer.event;

/**
 * Wraps one mutable refresh flag, passed to the constructor, read through isRefresh and reset
 * through setRefresh.
 */
public class RefreshSceneEvent {
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshSceneEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
