package task;

import android.widget.ProgressBar;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;

import app.piano.listeners.MidiLoadCallback;
import app.ui.activity.MidiFileLoader;

import java.util.List;

/**
 * Runs on the UI thread once a song is parsed: the progress bar's max becomes the number of NoteOn
 * and NoteOff events, the count at which the event dispatcher ends the song. Kind 11 is for the
 * app's training screen (a MidiFileLoader), kind 18 for the piano library's (a MidiLoadCallback).
 */
public final class PostTask implements Runnable {
    public final int kind;
    public final Object loader;
    public final MidiFile file;

    public PostTask(int kind, Object loader, MidiFile file) {
        this.kind = kind;
        this.loader = loader;
        this.file = file;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = kind == 11
                ? ((MidiFileLoader) loader).activity.mDataBinding.sbProgress
                : ((MidiLoadCallback) loader).activity.mDataBinding.sbProgress;
        int count = 0;
        for (List<MidiEvent> track : file.getTracks()) {
            for (MidiEvent event : track) {
                if (event instanceof NoteOn || event instanceof NoteOff) {
                    count++;
                }
            }
        }
        progressBar.setMax(count);
        progressBar.setProgress(0);
    }
}
