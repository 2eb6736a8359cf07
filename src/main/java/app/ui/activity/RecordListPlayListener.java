/*
 * Mirrors the audio player's state onto the RecordListActivity list row at the activity's play
 * index. An index of -1 means no row is playing, and both callbacks then do nothing.
 */
package app.ui.activity;

import stark.common.basic.media.audio.IAudioPlayer;

public final class RecordListPlayListener implements IAudioPlayer.IListener {
    public final RecordListActivity activity;

    public RecordListPlayListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayChange(boolean play) {
        // The row's selected flag follows the play state, so pausing clears it and resuming sets
        // it; only that row is then redrawn.
        RecordListActivity activity = this.activity;
        if (RecordListActivity.getPlayIndex(activity) != -1) {
            RecordListActivity.getRecordListAdapter(activity).getItem(RecordListActivity.getPlayIndex(activity))
                    .setSelected(play);
            RecordListActivity.getRecordListAdapter(activity).notifyItemChanged(RecordListActivity.getPlayIndex(activity));
        }
    }

    @Override
    public final void onUpdatePlayTime(int curTime, int totalTime) {
        RecordListActivity activity = this.activity;
        if (RecordListActivity.getPlayIndex(activity) != -1) {
            // playTime and totalTime are kept on the adapter rather than on the item, so they
            // describe only the playing row. A curTime of 0 marks a fresh start, when the row is
            // selected and its total length is recorded.
            RecordListActivity.getRecordListAdapter(activity).playTime = curTime;
            if (curTime == 0) {
                RecordListActivity.getRecordListAdapter(activity).getItem(RecordListActivity.getPlayIndex(activity))
                        .setSelected(true);
                RecordListActivity.getRecordListAdapter(activity).totalTime = totalTime;
            }
            RecordListActivity.getRecordListAdapter(activity).notifyItemChanged(RecordListActivity.getPlayIndex(activity));
        }
    }
}
