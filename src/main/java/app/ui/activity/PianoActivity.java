/*
 * Presents a playable on-screen keyboard with a scroll bar, an adjustable key count and audio
 * recording. The scroll bar's progress moves the keyboard, and every key-count change pushes the
 * keyboard's new visible ratio back into the scroll bar so the two stay in step. Recording uses
 * the shared AudioRecorder instance, whose state callbacks swap the preview and stop buttons and
 * start or cancel a timer Runnable on mHandler. Stopping a recording opens RecordDialog to name
 * the file, and onDestroy tears the recorder down.
 */
package app.ui.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderListener;
import com.valtaza.media.recorder.RecorderState;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPianoBinding;
import flc.ast.dialog.RecordDialog;
import media.playback.ReportingDispatcher;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Registers itself with mRecorder through addListener(this) and swaps the record and stop buttons in
 * onStateChanged.
 */
public class PianoActivity extends BaseAc<ActivityPianoBinding> implements RecorderListener
{
    private Handler mHandler;
    /**
     * The same Runnable instance is both posted and removed, which lets removeCallbacks in
     * onStateChanged and onDestroy cancel it.
     */
    private final Runnable mTaskUpdateTime = new PianoTimerTask(this, 0);

    private AudioRecorder mRecorder;

    @Override
    public void initData()
    {
        // mRecorder is set here; onClick, onStateChanged and onDestroy all dereference it.
        mRecorder = AudioRecorder.getInstance();
        mRecorder.prepare();
        // 3 * 1000L gives 3000 ms; until a recording reaches this length, the record button shows
        // a tip instead of stopping.
        mRecorder.minDuration = 3 * 1000L;
        mRecorder.addListener(this);
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        mDataBinding.scrollBar.setProgressChangeListener(this::moveKeyboard);
        // Seeds the scroll bar with the keyboard's visible-key ratio; the add and remove buttons
        // repeat this after each change.
        mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.musicListButton.setOnClickListener(this);
        mDataBinding.recordListButton.setOnClickListener(this);
        mDataBinding.recordButton.setOnClickListener(this);
        mDataBinding.keyAddButton.setOnClickListener(this);
        mDataBinding.previewButton.setOnClickListener(this);
        mDataBinding.keyRemoveButton.setOnClickListener(this);
    }

    /**
     * Passes the scroll bar's reported distance to the keyboard unchanged.
     */
    private void moveKeyboard(float scrollDistX) {
        mDataBinding.keyboard.move(scrollDistX);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Opens the song list or the recording list screen.
        if (id == R.id.musicListButton) {
            startActivity(MusicListActivity.class);
        } else if (id == R.id.recordListButton) {
            startActivity(RecordListActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before stop() is called, so this activity is unregistered from
        // the recorder while it is being destroyed.
        mRecorder.removeListener(this);
        // stop recording and release the shared recorder instance
        mRecorder.stop();
        mRecorder.listeners.clear();
        AudioRecorder.sInstance = null;
        // Cancels any timer tick still queued from an active recording.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.keyAddButton) {
            // Each button changes the key count by exactly one and then refreshes the scroll bar
            // ratio, as initView does at start.
            mDataBinding.keyboard.setKeyCount(mDataBinding.keyboard.getKeyCount() + 1);
            mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
        } else if (id == R.id.previewButton) {
            // The record-audio permission is requested first. Work continues in
            // PianoPermissionCallback.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.record_permission_desc))
                    .callback(new PianoPermissionCallback(this))
                    .request();
        } else if (id == R.id.recordButton) {
            // Below the minimum, only the tip is shown, with the limit in seconds, for example
            // 3000 / 1000 = 3.
            if (!mRecorder.reachedMinDuration()) {
                ToastUtils.showShort(getString(R.string.max_duration_tip, mRecorder.minDuration / 1000));
                return;
            }
            mRecorder.stop();
            // Name and extension are read from mRecorder.recordPath after stop() has been called.
            // The dispatcher renames the file to the name confirmed in the dialog.
            String currentFileName = FileUtils.getFileNameNoExtension(mRecorder.recordPath);
            String extension = FileUtils.getFileExtension(mRecorder.recordPath);
            RecordDialog recordDialog = new RecordDialog(mContext);
            recordDialog.setListener(new ReportingDispatcher(this, currentFileName, recordDialog, extension, 2));
            recordDialog.setCurrentFileName(currentFileName);
            recordDialog.show();
        } else if (id == R.id.keyRemoveButton) {
            mDataBinding.keyboard.setKeyCount(mDataBinding.keyboard.getKeyCount() - 1);
            mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano;
    }

    /**
     * Static helpers that give other classes holding this activity its recorder and handler.
     */
    public static AudioRecorder getRecorder(PianoActivity a) { return a.mRecorder; }

    public static Handler getHandler(PianoActivity a) { return a.mHandler; }

    @Override
    public void onStateChanged(RecorderState state) {
        // RECORDING starts the timer and swaps preview for stop. Any other state stops the timer,
        // restores the preview button and resets the time text to 00:00:00.
        if (state == RecorderState.RECORDING) {
            mHandler.post(mTaskUpdateTime);
            mDataBinding.previewButton.setVisibility(View.GONE);
            mDataBinding.stopButton.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.previewButton.setVisibility(View.VISIBLE);
            mDataBinding.stopButton.setVisibility(View.GONE);
            mDataBinding.timeText.setText("00:00:00");
        }
    }
}
