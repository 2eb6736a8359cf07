/*
 * Base of the parsed events, holding the absolute tick at which each one occurs.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * Midi事件，tick是从曲首起的绝对tick
 */
public abstract class MidiEvent {

    private final long tick;

    protected MidiEvent(long tick) {
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }
}
