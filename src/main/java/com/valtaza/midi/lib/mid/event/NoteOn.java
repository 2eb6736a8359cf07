/*
 * A note-on event that only passes its tick and note number to NoteEvent.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * 按下音符（力度大于0）
 */
public class NoteOn extends NoteEvent {

    public NoteOn(long tick, int noteValue) {
        super(tick, noteValue);
    }
}
