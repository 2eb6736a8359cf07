/*
 * Acts on a choice from a recording's popup menu, keyed only by its index: the first three hand
 * the path or bean to the activity or share the file, and any later index deletes the file, drops
 * its row and keeps the activity's play index on the same recording.
 */
package listeners;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;

import app.ui.activity.RecordListActivity;
import flc.ast.adapter.RecordListAdapter;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.IntentUtil;

/**
 * The recording's menu, in the order of RecordListActivity's menu: put in library,
 * rename, share, delete.
 */
public final class RecordMenuListener implements OnSelectListener {
    public final RecordListActivity activity;
    public final AudioBean audio;

    public RecordMenuListener(RecordListActivity activity, AudioBean audio) {
        this.activity = activity;
        this.audio = audio;
    }

    @Override
    public final void onSelect(int position, String text) {
        // The text is ignored, so these indexes must match the menu's entry order.
        switch (position) {
            case 0:
                activity.startSave(audio.getPath());
                break;
            case 1:
                activity.showRenameDialog(audio);
                break;
            case 2:
                IntentUtil.shareAudio(activity, audio.getPath());
                break;
            default:
                FileUtils.delete(audio.getPath());
                RecordListAdapter adapter = RecordListActivity.getRecordListAdapter(activity);
                // The row's position is read before removeAt, since the play index fix below
                // compares against it.
                int removed = adapter.getItemPosition(audio);
                adapter.removeAt(removed);
                // The playing row follows the rows below the removed one up; a removed one plays no more.
                int playIndex = RecordListActivity.getPlayIndex(activity);
                // Example: removing row 2 turns play index 4 into 3 and 2 into -1, and leaves 1 as
                // it is.
                RecordListActivity.setPlayIndex(activity, playIndex == removed ? -1 : playIndex > removed ? playIndex - 1 : playIndex);
                if (adapter.getData().isEmpty()) {
                    activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    activity.mDataBinding.recordList.setVisibility(View.GONE);
                }
                break;
        }
    }
}
