package com.veldavio.newwer.event;

/**
 * Wraps one mutable boolean finish flag, set by the constructor and read through isFinish.
 */
public class FinishBindTwoEvent {
    boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public FinishBindTwoEvent(boolean finish) {
        this.finish = finish;
    }
}
