/*
 * Receives each event from a MIDI processor and, for note-on and note-off events, advances a
 * shared counter on the owning activity, mirrors it on the sbProgress seek bar and passes the note
 * to a keyboard view. The type given at construction picks the target. With 0 the callback is cast
 * to MidiFileLoader and PianoTrainActivity's pianoView is driven; with any other value it is cast
 * to MidiLoadCallback and that activity's songView is driven. When a note-off brings the count to
 * the seek bar's max, the processor is stopped and the activity is notified. onStart zeroes the
 * counter only on a start from the beginning.
 */
package app.ui.activity;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;

import app.piano.listeners.MidiLoadCallback;

import stark.common.basic.utils.RxUtil;

// Counts played notes, forwards them to the note view and stops at the end
public final class MidiEventDispatcher implements MidiEventListener {
    /**
     * Must be a MidiFileLoader when type is 0 and a MidiLoadCallback otherwise; onEvent and
     * onStart cast it without a check, so a mismatch throws ClassCastException.
     */
    public final RxUtil.Callback callback;
    public final MidiProcessor processor;
    public final int type;

    public MidiEventDispatcher(RxUtil.Callback callback, MidiProcessor processor, int type) {
        this.type = type;
        this.callback = callback;
        this.processor = processor;
    }

    private final void onTrainStop(boolean stop) {}

    private final void onSongStop(boolean stop) {}

    @Override
    public final void onEvent(MidiEvent midiEvent, long ms) {
        // Events other than NoteOn and NoteOff, such as tempo or controller events, match neither
        // branch and leave the count unchanged.
        switch (this.type) {
            case 0: {
                boolean isNoteOn = midiEvent instanceof NoteOn;
                MidiFileLoader loader = (MidiFileLoader) this.callback;
                PianoTrainActivity activity = loader.activity;
                if (isNoteOn) {
                    // Note-on and note-off each add one, so the count runs over note events rather
                    // than notes: two notes, each switched on and then off, bring it to 4.
                    PianoTrainActivity.setNoteEventCount(activity, PianoTrainActivity.getNoteEventCount(activity) + 1);
                    activity.mDataBinding.sbProgress
                            .setProgress(PianoTrainActivity.getNoteEventCount(activity));
                    NoteOn on = (NoteOn) midiEvent;
                    // The last argument is true only when this note-on is the first event counted
                    // since the counter was last reset.
                    activity.mDataBinding.pianoView.noteOn(on.getNoteValue(),
                            on.getTick(), PianoTrainActivity.getNoteEventCount(activity) == 1);
                } else if (midiEvent instanceof NoteOff) {
                    PianoTrainActivity.setNoteEventCount(activity, PianoTrainActivity.getNoteEventCount(activity) + 1);
                    activity.mDataBinding.sbProgress
                            .setProgress(PianoTrainActivity.getNoteEventCount(activity));
                    NoteOff off = (NoteOff) midiEvent;
                    activity.mDataBinding.pianoView.noteOff(off.getNoteValue(),
                            off.getTick());
                    // Only a note-off can end playback. Using >= rather than == still stops at the
                    // next note-off if a note-on pushed the count to max first. Example: with max
                    // 4 and events on, on, off, off, the count goes from 1 to 4 and the fourth
                    // event stops the processor.
                    if (PianoTrainActivity.getNoteEventCount(activity)
                            >= activity.mDataBinding.sbProgress.getMax()) {
                        this.processor.stop();
                        PianoTrainActivity.notifyNoteEventComplete(activity);
                    }
                }
                return;
            }
            default: {
                boolean isNoteOn = midiEvent instanceof NoteOn;
                MidiLoadCallback loadCallback = (MidiLoadCallback) this.callback;
                if (isNoteOn) {
                    // Counts in the same way as type 0, but through the MidiLoadCallback
                    // activity's public mNoteEventCount field and its songView.
                    loadCallback.activity.mNoteEventCount++;
                    loadCallback.activity.mDataBinding.sbProgress
                            .setProgress(loadCallback.activity.mNoteEventCount);
                    NoteOn on = (NoteOn) midiEvent;
                    loadCallback.activity.mDataBinding.songView.noteOn(
                            on.getNoteValue(), on.getTick(), loadCallback.activity.mNoteEventCount == 1);
                } else if (midiEvent instanceof NoteOff) {
                    loadCallback.activity.mNoteEventCount++;
                    loadCallback.activity.mDataBinding.sbProgress
                            .setProgress(loadCallback.activity.mNoteEventCount);
                    NoteOff off = (NoteOff) midiEvent;
                    loadCallback.activity.mDataBinding.songView.noteOff(
                            off.getNoteValue(), off.getTick());
                    if (loadCallback.activity.mNoteEventCount
                            >= loadCallback.activity.mDataBinding.sbProgress.getMax()) {
                        this.processor.stop();
                        loadCallback.activity.onNoteEventComplete();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onStart(boolean fromBeginning) {
        switch (this.type) {
            case 0:
                // A resume with fromBeginning false keeps the count, so progress continues where
                // it stopped; only a fresh start zeroes the counter and the seek bar.
                if (fromBeginning) {
                    PianoTrainActivity activity = ((MidiFileLoader) this.callback).activity;
                    PianoTrainActivity.setNoteEventCount(activity, 0);
                    activity.mDataBinding.sbProgress
                            .setProgress(PianoTrainActivity.getNoteEventCount(activity));
                }
                return;
            default:
                if (fromBeginning) {
                    MidiLoadCallback loadCallback = (MidiLoadCallback) this.callback;
                    loadCallback.activity.mNoteEventCount = 0;
                    loadCallback.activity.mDataBinding.sbProgress
                            .setProgress(loadCallback.activity.mNoteEventCount);
                }
                return;
        }
    }

    /**
     * Stopping needs no work here, because the end of the notes is already handled inside onEvent.
     */
    @Override
    public final void onStop(boolean finished) {
    }
}
