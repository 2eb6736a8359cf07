/*
 * Lists saved recordings, loaded asynchronously through LoadAudioListCallback, and plays one at a
 * time through a single AudioPlayerImpl. playIndex tracks the row being played, and tapping a
 * row's play area pauses, resumes or switches tracks depending on that index and the item's
 * selected flag. The more button pauses playback and opens a four-item popup handled by
 * RecordMenuListener. The public showRenameDialog and startSave methods open the rename dialog and
 * start an asynchronous copy while a progress dialog shows. Playback is paused in onPause and
 * stopped in onDestroy.
 */
package app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.databinding.ActivityRecordListBinding;
import flc.ast.dialog.RecordDialog;

import listeners.RecordMenuListener;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class RecordListActivity extends BaseAc<ActivityRecordListBinding> {
    RecordListAdapter mRecordListAdapter;//录音列表adapter

    private IAudioPlayer mAudioPlayer;

    /**
     * -1 means no row has been played yet. Otherwise it holds the adapter position passed to play.
     */
    int playIndex;//记录的播放item位置

    private void getRecordListData() {
        RxUtil.create(new LoadAudioListCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_list;
    }

    public static RecordListAdapter getRecordListAdapter(RecordListActivity a) { return a.mRecordListAdapter; }

    public static int getPlayIndex(RecordListActivity a) { return a.playIndex; }

    public static void setPlayIndex(RecordListActivity a, int i) { a.playIndex = i; }

    @Override
    public void initView() {
        // Reset here, before the adapter exists, so the first tap on any row always starts
        // playback.
        playIndex = -1;

        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new RecordListPlayListener(this));

        mDataBinding.emptyText.setOnClickListener(this);
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordListAdapter = new RecordListAdapter();
        mDataBinding.recordList.setAdapter(mRecordListAdapter);

        // Only taps on these two child views reach onItemClickCallback.
        mRecordListAdapter.addChildClickViewIds(R.id.cl_play, R.id.iv_more);
        mRecordListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getRecordListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emptyText:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        AudioBean audioBean = mRecordListAdapter.getItem(pos);
        switch (view.getId()) {
            case R.id.cl_play:
                // On the current row, the item's selected flag decides the action: a selected item
                // is paused, otherwise playback resumes.
                if (playIndex == pos) {
                    if (audioBean.isSelected()) {
                        mAudioPlayer.pause();
                    } else {
                        mAudioPlayer.resume();
                    }
                    return;
                }
                // Switching rows first clears the old row: it stops the player if playing, zeroes
                // the adapter's playTime, and deselects and refreshes the old row. For example,
                // with row 2 playing, tapping row 5 clears row 2, sets playIndex to 5 and plays
                // row 5's path.
                if (playIndex != -1) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                    }
                    mRecordListAdapter.playTime = 0;
                    mRecordListAdapter.getItem(playIndex).setSelected(false);
                    mRecordListAdapter.notifyItemChanged(playIndex);
                }
                playIndex = pos;
                mAudioPlayer.play(audioBean.getPath());
                break;
            case R.id.iv_more:
                // Playback is paused, not stopped, so the same row can resume after the menu
                // closes.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                }
                showMoreMenu(view, audioBean);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
        }
    }

    private void showMoreMenu(View view, AudioBean audioBean) {
        // The order of these ids is the order of the popup items.
        int[] strResIds = new int[]{
                R.string.record_list_put_in_library,
                R.string.record_list_rename,
                R.string.record_list_share,
                R.string.record_list_delete,
        };
        String[] strArr = new String[strResIds.length];
        for (int i = 0; i < strResIds.length; ++i) {
            strArr[i] = getResources().getString(strResIds[i]);
        }
        new XPopup.Builder(mContext).hasShadowBg(false)
            .isTouchThrough(true).isDestroyOnDismiss(true).atView(view)
            .isCenterHorizontal(false)
            .asAttachList(strArr, null, new RecordMenuListener(this, audioBean)).show();
    }

    public void showRenameDialog(AudioBean audioBean) {
        // The current name is taken from the path without its extension and shown as the starting
        // text of the rename dialog.
        String oldName = com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(audioBean.getPath());
        RecordDialog dialog = new RecordDialog(mContext);
        dialog.setListener(new RenameDialogListener(this, oldName, dialog, audioBean));
        dialog.setCurrentFileName(oldName);
        dialog.show();
    }

    public void startSave(String originalPath) {
        showDialog(getString(R.string.managing));
        RxUtil.create(new CopyToPublicCallback(this, originalPath));
    }
}
