/*
 * Offers deletion of a song on long press. Only while MusicListActivity reports the list as
 * deletable, it shows a confirmation dialog whose right button runs a MusicDeleteListener for the
 * pressed position.
 */
package app.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import flc.ast.R;

import stark.common.basic.base.GeneralEvtDialog;

public final class MusicLongClickListener implements OnItemLongClickListener {
    public final MusicListActivity activity;

    public MusicLongClickListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MusicListActivity activity = this.activity;
        if (MusicListActivity.isDeletable(activity)) {
            new GeneralEvtDialog.Builder(activity).content(activity.getString(R.string.delete_music_confirm))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .rightBtnListener(new MusicDeleteListener(this, position)).build().show();
        }
        // Returns false whether or not the dialog was shown.
        return false;
    }
}
