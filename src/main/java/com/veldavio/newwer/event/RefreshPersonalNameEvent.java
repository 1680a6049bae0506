/*
 * Carries one name string, set in the constructor and read through getName.
 */
package com.veldavio.newwer.event;

public class RefreshPersonalNameEvent {
    String name;

    public RefreshPersonalNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
