/*
 * Builds the recording list from the recorder's directory and hands it to the activity's adapter.
 * doBackground lists the files, sorts them with FileComparator, turns each into an AudioBean and
 * emits one list; accept then shows either that list or the empty view.
 */
package app.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.AudioRecorder;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sort.FileComparator;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Scans the record directory in the background. It shows the recordings, or the empty view when
 * there are none.
 */
public final class LoadAudioListCallback implements RxUtil.Callback<List<AudioBean>> {

    public final RecordListActivity activity;

    public LoadAudioListCallback(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
        List<AudioBean> audios = new ArrayList<>();
        AudioRecorder.getInstance().prepare();
        List<File> files = FileUtils.listFilesInDir(AudioRecorder.getInstance().getRecordDir());
        // A directory with zero or one file needs no sorting, so such a list is used as listed.
        if (files.size() > 1) {
            // Sort the recordings with the file comparator
            int size = files.size();
            File[] fileArray = new File[size];
            files.toArray(fileArray);
            FileComparator comparator = new FileComparator();
            // Inside the outer branch size is at least 2, so this sort and the copy below always
            // run.
            if (size >= 2) {
                Arrays.sort(fileArray, comparator);
            }
            files = new ArrayList<>();
            if (size != 0) {
                files.addAll(Arrays.asList(fileArray));
            }
        }
        for (File file : files) {
            AudioBean audio = new AudioBean();
            audio.setPath(file.getPath());
            audio.setName(file.getName());
            audio.setDuration(MediaUtil.getDuration(file.getPath()));
            // lastModified is in milliseconds; dividing by 1000 stores whole seconds, e.g. 5250 ms
            // becomes 5.
            audio.setDateModified(file.lastModified() / 1000);
            audios.add(audio);
        }
        // The list is emitted even when it is empty, so accept also runs for an empty directory
        // and can show the empty view.
        emitter.onNext(audios);
    }

    @Override
    public final void accept(List<AudioBean> audios) {
        RecordListActivity activity = this.activity;
        // A null or empty list shows the empty view and hides the list; the adapter keeps whatever
        // data it already had.
        if (audios != null && audios.size() != 0) {
            activity.mDataBinding.recordList.setVisibility(View.VISIBLE);
            activity.mDataBinding.emptyView.setVisibility(View.GONE);
            RecordListActivity.getRecordListAdapter(activity).setList(audios);
        } else {
            activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
            activity.mDataBinding.recordList.setVisibility(View.GONE);
        }
    }
}
