/*
 * Loads a MIDI file for song training in the background and starts processing it. doBackground
 * opens the bean's data from assets or through the content resolver and parses it. It posts a task
 * to the song view, then builds a MidiProcessor with an event dispatcher and stores it on the
 * activity. Finally it emits whether all of this succeeded. accept starts the activity's processor
 * only when the result is true.
 */
package app.piano.listeners;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.ui.PianoSongTrainActivity;

import app.ui.activity.MidiEventDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;
import task.PostTask;

/**
 * Midi文件加载回调
 */
public final class MidiLoadCallback implements RxUtil.Callback {

    public final PianoSongTrainActivity activity;
    public final MidFileBean midFile;

    public MidiLoadCallback(PianoSongTrainActivity activity, MidFileBean midFile) {
        this.activity = activity;
        this.midFile = midFile;
    }

    @Override
    public void accept(@NonNull Object result) {
        // doBackground always emits a Boolean, so this unboxing cast holds; on false the processor
        // is not started here.
        if ((Boolean) result) {
            this.activity.mProcessor.start();
        }
    }

    @Override
    public void doBackground(@NonNull ObservableEmitter emitter) {
        MidFileBean midFileBean = this.midFile;
        boolean loaded;
        try {
            InputStream inputStream;
            // An asset bean holds an asset URI, which AssetUtil turns into a path for
            // AssetManager.open; any other bean's string is parsed as a content Uri.
            if (midFileBean.isAssetFile()) {
                PianoSongTrainActivity activity = this.activity;
                String path = AssetUtil.getAssetFilePathFromAssetUri(midFileBean.getFileUriStr());
                inputStream = activity.getAssets().open(path);
            } else {
                inputStream = activity.getContentResolver().openInputStream(Uri.parse(midFileBean.getFileUriStr()));
            }
            MidiFile midiFile = new MidiFile(inputStream);
            // The post runs later on the UI thread, carrying this callback and the parsed file.
            this.activity.mDataBinding.songView.post(new PostTask(18, this, midiFile));
            MidiProcessor processor = new MidiProcessor(midiFile);
            this.activity.mProcessor = processor;
            processor.registerEventListener(new MidiEventDispatcher(this, processor, 1), MidiEvent.class);
            loaded = true;
        } catch (Exception e) {
            // Any failure while opening, parsing or wiring is reported as false rather than passed
            // to the emitter.
            e.printStackTrace();
            loaded = false;
        }
        emitter.onNext(loaded);
    }
}
