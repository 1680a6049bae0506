package com.veldavio.newwer.event;

/**
 * Wraps one boolean refresh flag; the constructor fixes its first value and setRefresh can replace
 * it at any time.
 */
public class RefreshTeamDetailEvent {
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshTeamDetailEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
