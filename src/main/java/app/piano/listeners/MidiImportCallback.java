/*
 * Imports MIDI files picked as Uris. doBackground turns each Uri into a MidFileBean through the
 * activity, drops any that come back null, and emits the list once. accept then closes the
 * activity's dialog. For a non-empty list, it also stores the beans in MidImportFileManager and
 * reruns the category item callback.
 */
package app.piano.listeners;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.ui.PianoSongListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Midi文件导入回调
 */
public final class MidiImportCallback implements RxUtil.Callback {

    public final PianoSongListActivity activity;
    public final List uris;

    public MidiImportCallback(PianoSongListActivity activity, List urisList) {
        this.activity = activity;
        this.uris = urisList;
    }

    @Override
    public void accept(@NonNull Object result) {
        // doBackground is the only shown producer, and it always emits an ArrayList of
        // MidFileBean, so this cast holds.
        List<MidFileBean> list = (List<MidFileBean>) result;
        PianoSongListActivity activity = this.activity;
        // The dialog is dismissed before the emptiness check, so it also closes when nothing was
        // imported.
        activity.dismissDialog();
        // A null or empty result changes nothing. Otherwise the beans are stored first, then
        // onItemClickCallback runs with mCategoryAdapter and 4.
        if( list != null && ! list.isEmpty()) {
            MidImportFileManager.getInstance().addMidFileBeans(list);
            activity.onItemClickCallback(activity.mCategoryAdapter, null, 4);
        }
    }

    @Override
    public void doBackground(@NonNull ObservableEmitter emitter) {
        ArrayList<MidFileBean> list = new ArrayList<>();
        for (Object o : this.uris ) {
            Uri uri = (Uri) o;
            MidFileBean midFileBean = this.activity.createFromUri(uri);
            if (midFileBean != null) {
                list.add(midFileBean);
            }
        }
        emitter.onNext(list);
    }
}
