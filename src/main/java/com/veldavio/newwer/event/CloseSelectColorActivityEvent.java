/*
 * Holds a single boolean flag that is set at construction and can be read or replaced through its
 * accessors afterwards.
 */
package com.veldavio.newwer.event;

public class CloseSelectColorActivityEvent {
    boolean isFinishActivity;

    public boolean isFinishActivity() {
        return isFinishActivity;
    }

    public void setFinishActivity(boolean finishActivity) {
        isFinishActivity = finishActivity;
    }

    public CloseSelectColorActivityEvent(boolean isFinishActivity) {
        this.isFinishActivity = isFinishActivity;
    }
}
