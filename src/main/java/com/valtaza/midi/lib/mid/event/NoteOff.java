/*
 * A note-off event: it only hands its tick and note number to NoteEvent.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * 松开音符；力度为0的NoteOn也读成NoteOff
 */
public class NoteOff extends NoteEvent {

    public NoteOff(long tick, int noteValue) {
        super(tick, noteValue);
    }
}
