package com.veldavio.newwer.event;

/**
 * Carries a refresh flag and a detail flag, each with its own getter and setter.
 */
public class RefreshListEvent {
    boolean isRefresh;
    boolean isDetail;

    public RefreshListEvent(boolean isRefresh, boolean isDetail) {
        this.isRefresh = isRefresh;
        this.isDetail = isDetail;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Sets only the refresh flag; isDetail returns false until setDetail changes it.
     */
    public RefreshListEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
