/*
 * A tempo change at a tick. MidiProcessor applies its mpqn to the ticks that follow when it
 * converts them to milliseconds.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * 速度（meta 0x51）：每个四分音符的微秒数
 */
public class Tempo extends MidiEvent {

    private final long mpqn;

    public Tempo(long tick, long mpqn) {
        super(tick);
        this.mpqn = mpqn;
    }

    public long getMpqn() {
        return mpqn;
    }
}
