/*
 * Same shape as TutorialTypeEvent: one type string fixed at construction.
 */
package com.veldavio.newwer.event;

public class TutorialTypeEvent2 {
    String type;

    public TutorialTypeEvent2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
