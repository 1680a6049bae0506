package com.veldavio.newwer.event;

/**
 * Holds a single boolean request flag, given to the constructor and afterwards readable through
 * isRequest or changed by setRequest.
 */
public class RequestAccountSettingEvent {
    boolean isRequest;

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public RequestAccountSettingEvent(boolean isRequest) {
        this.isRequest = isRequest;
    }
}
