package app.ui.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.W_2;
import com.blankj.utilcode.util.k;
import com.valtaza.media.recorder.a_2;
import com.valtaza.media.recorder.d_2;
import com.valtaza.media.recorder.h_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPianoBinding;
import flc.ast.dialog.RecordDialog;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Registers itself with mRecorder through a(this) and swaps the record and stop buttons in
 * onStateChanged.
 */
public class PianoActivity extends BaseAc<ActivityPianoBinding> implements d_2
{
    private Handler mHandler;
    /**
     * Posted when the state becomes RECORDING. Removed on any other state and in onDestroy.
     */
    private final Runnable mTaskUpdateTime = new PianoTimerTask(this);

    private a_2 mRecorder;

    @Override
    public void initData()
    {
        mRecorder = a_2.d();
        mRecorder.g();
        // This value is in milliseconds. The tip below divides it by 1000, so 3 * 1000L is shown
        // as 3.
        mRecorder.a = 3 * 1000L;
        mRecorder.a(this);
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        mDataBinding.scrollBar.setProgressChangeListener(this::moveKeyboard);
        // The scroll ratio must be synced again whenever the key count changes.
        mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.musicListButton.setOnClickListener(this);
        mDataBinding.recordListButton.setOnClickListener(this);
        mDataBinding.recordButton.setOnClickListener(this);
        mDataBinding.keyAddButton.setOnClickListener(this);
        mDataBinding.previewButton.setOnClickListener(this);
        mDataBinding.keyRemoveButton.setOnClickListener(this);
    }

    private void moveKeyboard(float scrollDistX) {
        mDataBinding.keyboard.move(scrollDistX);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.musicListButton) {
            startActivity(MusicListActivity.class);
        } else if (id == R.id.recordListButton) {
            startActivity(RecordListActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecorder.c(this);
        // stop recording and release the shared recorder instance
        mRecorder.i();
        mRecorder.d.clear();
        a_2.k = null;
        // PianoTimerTask holds this activity. Removing pending posts keeps it from running after
        // destroy.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.keyAddButton) {
            // No bound is checked here. The keyboard's setKeyCount receives the raw value.
            mDataBinding.keyboard.setKeyCount(mDataBinding.keyboard.getKeyCount() + 1);
            mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
        } else if (id == R.id.previewButton) {
            // The record-audio permission is requested first. Work continues in
            // RecordPermissionCallback.
            StkPermissionHelper.permission("android.permission.RECORD_AUDIO")
                    .reqPermissionDesc(getString(R.string.record_permission_desc))
                    .callback(new RecordPermissionCallback(this))
                    .request();
        } else if (id == R.id.recordButton) {
            // When b() is false, only the tip is shown, with the limit in seconds, for example
            // 3000 / 1000 = 3.
            if (!mRecorder.b()) {
                W_2.a(getString(R.string.max_duration_tip, mRecorder.a / 1000));
                return;
            }
            mRecorder.i();
            // Name and path are read from mRecorder.f after i() has been called. The dialog
            // listener only dismisses the dialog.
            String currentFileName = k.i(mRecorder.f);
            String currentFilePath = k.h(mRecorder.f);
            RecordDialog recordDialog = new RecordDialog(mContext);
            recordDialog.setListener((fileName, filePath) -> {
                recordDialog.dismiss();
            });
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

    @Override
    public void onStateChanged(h_2 state) {
        if (state == h_2.RECORDING) {
            mHandler.post(mTaskUpdateTime);
            mDataBinding.recordButton.setVisibility(View.GONE);
            mDataBinding.stopButton.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.recordButton.setVisibility(View.VISIBLE);
            mDataBinding.stopButton.setVisibility(View.GONE);
            // The timer text resets on every state other than RECORDING.
            mDataBinding.timeText.setText("00:00:00");
        }
    }
}
