/*
 * Runs when the delete confirmation is accepted. It removes the long-pressed song from the
 * MidImportFileManager store and from the list adapter, and switches to the empty view once no
 * song is left.
 */
package app.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;

public final class MusicDeleteListener implements View.OnClickListener {
    public final MusicLongClickListener parent;
    /**
     * Adapter position captured at the long press and used as it is when the dialog button is
     * pressed.
     */
    public final int position;

    public MusicDeleteListener(MusicLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MidImportFileManager manager = MidImportFileManager.getInstance();
        MusicListActivity activity = parent.activity;
        BaseQuickAdapter adapter = MusicListActivity.getMusicAdapter(activity);
        // The item is read and deleted from the store before removeAt, because after the removal
        // the same position would point at the next song.
        manager.delMidFileBean((MidFileBean) adapter.getItem(position));
        MusicListActivity.getMusicAdapter(activity).removeAt(position);
        // show the empty view once the last item is gone
        if (MusicListActivity.getMusicAdapter(activity).getData().size() == 0) {
            activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
            activity.mDataBinding.libraryRecycler.setVisibility(View.GONE);
        }
    }
}
