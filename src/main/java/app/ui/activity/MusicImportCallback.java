/*
 * Imports MIDI files picked by the user through an RxUtil callback. doBackground parses each uri
 * with MusicListActivity.parseMidFile, keeps only the non-null results and emits them as a list.
 * accept ends the import state and closes the dialog. When at least one file was parsed, it also
 * stores the beans, selects title index 5, enables deletion and reloads the adapter from the
 * store.
 */
package app.ui.activity;

import android.net.Uri;
import android.view.View;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;

import flc.ast.adapter.MusicTitleAdapter2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class MusicImportCallback implements RxUtil.Callback {
    public final MusicListActivity activity;
    public final List uris;

    public MusicImportCallback(MusicListActivity activity, List uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        MusicListActivity activity = this.activity;
        // These two calls run for every result, including an empty list, so the dialog closes even
        // when no file could be read.
        MusicListActivity.onImportFinished(activity);
        activity.dismissDialog();
        if (list != null && list.size() > 0) {
            activity.mDataBinding.emptyView.setVisibility(View.GONE);
            activity.mDataBinding.libraryRecycler.setVisibility(View.VISIBLE);
            MidImportFileManager.getInstance().addMidFileBeans(list);
            MusicTitleAdapter2 titleAdapter = MusicListActivity.getTitleAdapter(activity);
            // The title adapter is notified only when the selection actually changes.
            if (titleAdapter.selectedPosition != 5) {
                titleAdapter.selectedPosition = 5;
                titleAdapter.notifyDataSetChanged();
            }
            // The imported title now shows, so its songs may be deleted with a long press.
            MusicListActivity.setDeletable(activity, true);
            // The adapter receives the store's list after the addition, not only the newly parsed
            // beans.
            MusicListActivity.getMusicAdapter(activity)
                    .setNewInstance(MidImportFileManager.getInstance().getFileBeanList());
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        List<MidFileBean> list = new ArrayList<>();
        for (Uri uri : (List<Uri>) uris) {
            MidFileBean bean = MusicListActivity.parseMidFile(activity, uri);
            // Null marks a uri that could not be parsed, and it is skipped: three uris with one
            // failure emit two beans.
            if (bean != null) {
                list.add(bean);
            }
        }
        observableEmitter.onNext(list);
    }
}
