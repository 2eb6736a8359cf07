/*
 * Loads the recorder's saved files for the record fragment. doBackground prepares the
 * AudioRecorder, lists its record directory, sorts the list when it has more than one entry, and
 * emits it. accept hands the list to the adapter and updates the empty-state view.
 */
package app.piano.listeners;

import androidx.annotation.NonNull;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.piano.lib.ui.PianoRecFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sort.FileComparator;
import stark.common.basic.utils.RxUtil;

/**
 * 录音文件加载回调
 */
public final class RecFileLoadCallback implements RxUtil.Callback {

    public final PianoRecFragment recFragment;

    public RecFileLoadCallback(PianoRecFragment recFragment) {
        this.recFragment = recFragment;
    }

    @Override
    public void accept(@NonNull Object result) {
        List<File> data = (List<File>) result;
        PianoRecFragment fragment = this.recFragment;
        // The dialog is dismissed with a 500 ms delay argument before the new data is swapped in.
        fragment.dismissDialog(500L);
        fragment.mRecFileAdapter.setNewInstance(data);
        // This runs after setNewInstance, so the empty check sees the new list.
        fragment.checkToShowNoData();
    }

    @Override
    public void doBackground(@NonNull ObservableEmitter emitter) {
        // prepare runs first, so the directory is read only after the recorder has been prepared.
        AudioRecorder.getInstance().prepare();
        List files = com.blankj.utilcode.util.FileUtils.listFilesInDir(AudioRecorder.getInstance().getRecordDir());
        // Lists of zero or one file are emitted as returned, unsorted. Longer ones are sorted with
        // FileComparator into a new list.
        if (files.size() > 1) {
            int size = files.size();
            File[] fileArray = new File[size];
            files.toArray(fileArray);
            FileComparator comparator = new FileComparator();
            if (size >= 2) {
                Arrays.sort(fileArray, comparator);
            }
            files = new ArrayList<>();
            if (size != 0) {
                files.addAll(Arrays.asList(fileArray));
            }
        }
        emitter.onNext(files);
    }
}
