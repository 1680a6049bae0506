/*
 * Wraps a single position value that is fixed when the event is built.
 */
package com.veldavio.newwer.event;

public class OrderByEvent {
    int pos;

    public OrderByEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
