/*
 * Carries an add flag and a position, both fixed at construction and read back through getters.
 */
package com.veldavio.newwer.event;

public class AddTimeLableEvent {
    boolean isAdd;
    int pos;

    public AddTimeLableEvent(boolean isAdd, int pos) {
        this.isAdd = isAdd;
        this.pos = pos;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public int getPos() {
        return pos;
    }
}
