package com.veldavio.newwer.event;

/**
 * Wraps one mutable boolean show flag, set at construction and read through isShow.
 */
public class ShowDemoEvent {
    boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ShowDemoEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
