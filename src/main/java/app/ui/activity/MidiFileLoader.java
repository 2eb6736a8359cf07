/*
 * Loads a MIDI file for the piano training screen through the two phases of an RxUtil callback.
 * doBackground opens the file either from assets or through the content resolver and parses it. It
 * then hands the parsed file to a PostTask queued on the seek bar, builds a MidiProcessor, stores
 * it on the activity and registers a type 0 MidiEventDispatcher for every MidiEvent. It emits
 * true, or false on any exception, and accept starts the stored processor only after a true
 * result.
 */
package app.ui.activity;

import task.PostTask;

import android.net.Uri;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;

public final class MidiFileLoader implements RxUtil.Callback {
    public final PianoTrainActivity activity;
    public final MidFileBean midFile;

    public MidiFileLoader(PianoTrainActivity activity, MidFileBean midFileBean) {
        this.activity = activity;
        this.midFile = midFileBean;
    }

    @Override
    public final void accept(Object result) {
        // Relies on doBackground having stored the processor through setMidiProcessor before it
        // emitted true; a false result starts nothing.
        if ((Boolean) result) {
            PianoTrainActivity.getMidiProcessor(activity).start();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        MidFileBean midFile = this.midFile;
        boolean loaded;
        try {
            PianoTrainActivity activity = this.activity;
            InputStream stream;
            // the file is either bundled in assets or picked through a content uri
            if (midFile.isAssetFile()) {
                // An asset uri is first turned into a path relative to the assets folder, which
                // AssetManager.open needs.
                String assetFilePath = AssetUtil.getAssetFilePathFromAssetUri(midFile.getFileUriStr());
                stream = activity.getAssets().open(assetFilePath);
            } else {
                stream = activity.getContentResolver().openInputStream(Uri.parse(midFile.getFileUriStr()));
            }
            MidiFile file = new MidiFile(stream);
            // View.post queues the task on the view's UI thread, so the parsed file reaches UI
            // code through that queue.
            activity.mDataBinding.sbProgress.post(new PostTask(11, this, file));
            MidiProcessor processor = new MidiProcessor(file);
            PianoTrainActivity.setMidiProcessor(activity, processor);
            // Registering for MidiEvent.class delivers every event type to the dispatcher, which
            // itself keeps only note-on and note-off.
            processor.registerEventListener(new MidiEventDispatcher(this, processor, 0), MidiEvent.class);
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
            loaded = false;
        }
        observableEmitter.onNext(loaded);
    }
}
