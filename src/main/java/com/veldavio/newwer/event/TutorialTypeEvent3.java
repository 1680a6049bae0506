/*
 * A third event type that holds just a type string, set once.
 */
package com.veldavio.newwer.event;

public class TutorialTypeEvent3 {
    String type;

    public TutorialTypeEvent3(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
