/*
 * Carries a single refresh flag, fixed at construction and exposed through isRefresh.
 */
package com.veldavio.newwer.event;

public class RefreshSceneDetailEvent {
    boolean isRefresh;

    public RefreshSceneDetailEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
