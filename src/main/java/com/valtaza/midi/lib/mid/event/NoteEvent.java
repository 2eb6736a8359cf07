/*
 * Shared base of the note on and note off events, adding the MIDI note number to the event's tick.
 */
package com.valtaza.midi.lib.mid.event;

/**
 * 音符事件：按下或松开一个音符
 */
public abstract class NoteEvent extends MidiEvent {

    private final int noteValue;

    protected NoteEvent(long tick, int noteValue) {
        super(tick);
        this.noteValue = noteValue;
    }

    /**
     * @return MIDI音符编号 0..127
     */
    public int getNoteValue() {
        return noteValue;
    }
}
