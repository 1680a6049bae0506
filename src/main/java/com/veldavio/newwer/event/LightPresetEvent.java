/*
 * Carries one position, set at construction and only read afterwards.
 */
package com.veldavio.newwer.event;

public class LightPresetEvent {
    int pos;

    public LightPresetEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
