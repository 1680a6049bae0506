/*
 * Carries one type string, set at construction and read back unchanged.
 */
package com.veldavio.newwer.event;

public class TutorialTypeEvent {
    String type;

    public TutorialTypeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
