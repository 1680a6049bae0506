package com.veldavio.newwer.event;

/**
 * Carries two independent boolean flags, ordinaryStatus and cooperStatus; the constructor sets
 * both together, and each setter changes one of them alone.
 */
public class ShowTipsEvent {
    boolean ordinaryStatus;
    boolean cooperStatus;

    public boolean isOrdinaryStatus() {
        return ordinaryStatus;
    }

    public void setOrdinaryStatus(boolean ordinaryStatus) {
        this.ordinaryStatus = ordinaryStatus;
    }

    public boolean isCooperStatus() {
        return cooperStatus;
    }

    public void setCooperStatus(boolean cooperStatus) {
        this.cooperStatus = cooperStatus;
    }

    /**
     * This is the only constructor, so both values must be chosen when the event is created.
     */
    public ShowTipsEvent(boolean ordinaryStatus, boolean cooperStatus) {
        this.ordinaryStatus = ordinaryStatus;
        this.cooperStatus = cooperStatus;
    }
}
