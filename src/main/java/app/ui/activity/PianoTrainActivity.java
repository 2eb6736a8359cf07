/*
 * Plays a MIDI file from a static list in one of two modes, shows its notes on a piano view, and
 * in practice mode lets the user record audio. start() writes the list, position and mode into
 * static fields, and a new instance reads them in initView and initData, so switching mode or
 * track works by relaunching or reloading from those fields. initData prepares the shared recorder
 * and loads the current file through MidiFileLoader, while onResume and onPause start and stop the
 * processor. When the notes end, a delayed task shows the end dialog for the current mode, and its
 * listener can lead to playAgain, next or a mode switch. Recorder state changes swap the record
 * button for the recording panel and start or stop a timer runnable on mHandler.
 */
package app.ui.activity;

import media.playback.ShowTrackNameTask;
import media.playback.ReportingDispatcher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPianoTrainBinding;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RecordDialog;

import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import tasks.FinishNoteEventTask;

public class PianoTrainActivity extends BaseAc<ActivityPianoTrainBinding> implements com.valtaza.media.recorder.RecorderListener {

    /**
     * These static fields outlive any single instance: start() writes them, and initView,
     * createMidiProcessorAndPlay and next read them.
     */
    private static List<MidFileBean> pianoTrainList;
    private static int pianoTrainCurrentPos;
    private static com.valtaza.piano.lib.widget.PianoMode pianoTrainMode = com.valtaza.piano.lib.widget.PianoMode.APPRECIATE;

    MidiProcessor mProcessor;

    int mNoteEventCount;

    com.valtaza.media.recorder.AudioRecorder mRecorder;

    Handler mHandler;

    /**
     * Posted on mHandler when recording starts, and removed when it stops and in onDestroy, so it
     * can only run while a recording is active.
     */
    private final Runnable mTaskUpdateTime = new PianoTimerTask(this, 1);

    @Override
    public int onCreate() {
        return R.layout.activity_piano_train;
    }

    /**
     * These static accessors expose package-private fields and methods through an instance passed
     * in.
     */
    public static com.valtaza.media.recorder.AudioRecorder getRecorder(PianoTrainActivity a) { return a.mRecorder; }

    public static Handler getHandler(PianoTrainActivity a) { return a.mHandler; }

    public static MidiProcessor getMidiProcessor(PianoTrainActivity a) { return a.mProcessor; }

    public static void setMidiProcessor(PianoTrainActivity a, MidiProcessor p) { a.mProcessor = p; }

    public static int getNoteEventCount(PianoTrainActivity a) { return a.mNoteEventCount; }

    public static void setNoteEventCount(PianoTrainActivity a, int n) { a.mNoteEventCount = n; }

    public static void notifyNoteEventComplete(PianoTrainActivity a) { a.onNoteEventComplete(); }

    public static void invokePlayAgain(PianoTrainActivity a) { a.playAgain(); }

    public static void invokeNext(PianoTrainActivity a) { a.next(); }

    public static void invokeHandleClickTrainMode(PianoTrainActivity a) { a.handleClickTrainMode(); }

    public static void onKeyBoardScroll(PianoTrainActivity a, float f) { a.moveKeyBoard(f); }

    public static void onKeyBoardScale(PianoTrainActivity a, float f) { a.moveProgressTo(f); }

    public static void onKeyBoardLoaded(PianoTrainActivity a, PianoKeyBoard kb) { a.syncRatio(kb); }

    @Override
    public void initView() {
        mHandler = new Handler();
        // Appreciate mode hides the record button, so recording can only be started in practice
        // mode. The mode icon also differs between the two modes.
        if (pianoTrainMode == com.valtaza.piano.lib.widget.PianoMode.APPRECIATE) {
            mDataBinding.ivTrainN.setImageResource(R.drawable.x2_7);
            mDataBinding.ivTrainRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.ivTrainN.setImageResource(R.drawable.x2_14);
            mDataBinding.ivTrainRecord.setVisibility(View.VISIBLE);
        }
        // A separate PianoTrainKeyListener is created for each of the three registrations here,
        // and each wraps this activity.
        mDataBinding.progressView.setProgressChangeListener(new PianoTrainKeyListener(this));
        // 音符滚动区域
        mDataBinding.pianoView.setMode(pianoTrainMode);
        mDataBinding.pianoView.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.pianoView.setPianoMoveListener(new PianoTrainKeyListener(this));
        mDataBinding.pianoView.setAddPianoListener(new PianoTrainKeyListener(this));

        mDataBinding.tvTrainName.setOnClickListener(this);
        mDataBinding.ivTrainN.setOnClickListener(this);

        mDataBinding.llyTrainAdd.setOnClickListener(this);
        mDataBinding.llyTrainMinus.setOnClickListener(this);
        mDataBinding.ivTrainRecord.setOnClickListener(this);
        mDataBinding.ivTrainStop.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mRecorder = com.valtaza.media.recorder.AudioRecorder.getInstance();
        // The recorder is prepared once per screen. Its 3000 ms minimum is what the stop button
        // checks before it allows stopping.
        mRecorder.prepare();
        mRecorder.minDuration = 3 * 1000;
        mRecorder.addListener(this);

        // Runs after initView, so the binding and pianoView exist when the track name is posted
        // and the file is loaded.
        createMidiProcessorAndPlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTrainBack:
                finish();
                break;
            case R.id.ivTrainRecord:
                // Recording goes through the RECORD_AUDIO permission request. What happens after
                // the grant is up to PianoTrainPermissionCallback.
                StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.permission_desc_mic))
                    .callback(new PianoTrainPermissionCallback(this)).request();
                break;
            case R.id.ivTrainStop:
                // Stopping early is refused. The toast shows minDuration / 1000L, so 3000 ms
                // appears as 3.
                if (!mRecorder.reachedMinDuration()) {
                    ToastUtils.showShort(getString(R.string.record_too_short_tip, mRecorder.minDuration / 1000L));
                    return;
                }
                mRecorder.stop();
                // The file name and extension are split from recordPath after stop(). The dialog
                // starts with the bare name, and the extension goes to ReportingDispatcher
                // separately.
                String fileName = com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(mRecorder.recordPath);
                String extension = com.blankj.utilcode.util.FileUtils.getFileExtension(mRecorder.recordPath);
                RecordDialog dialog = new RecordDialog(mContext);
                dialog.setListener(new ReportingDispatcher(this, fileName, dialog, extension, 3));
                dialog.setCurrentFileName(fileName);
                dialog.show();
                break;
            case R.id.ivTrainN:
                handleClickTrainMode();
                break;
            case R.id.llyTrainMinus:
                changeKeyCount(false);
                break;
            case R.id.llyTrainAdd:
                changeKeyCount(true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    void handleClickTrainMode() {
        // start() runs before finish(), so the static fields already hold the flipped mode, with
        // the same list and position, when the new instance reads them. Listeners on the old
        // processor are unregistered so it stops sending events to this closing screen.
        start(mContext, pianoTrainList, pianoTrainCurrentPos, pianoTrainMode == com.valtaza.piano.lib.widget.PianoMode.APPRECIATE ? com.valtaza.piano.lib.widget.PianoMode.PRACTICE : com.valtaza.piano.lib.widget.PianoMode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProcessor != null) {
            mProcessor.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProcessor != null) {
            mProcessor.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The recorder is a shared instance, so this screen only detaches itself and stops it: the
        // piano below keeps its own listener.
        mRecorder.removeListener(this);
        mRecorder.stop();

        // Removing the timer keeps it from reposting itself on mHandler after the screen is gone.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Both the list and the mode must be non-null. The list is kept by reference in a static
     * field, not copied into the intent.
     */
    public static void start(Context context, @NonNull List<MidFileBean> trainList, int currentPos, @NonNull com.valtaza.piano.lib.widget.PianoMode mode) {
        Intent intent = IntentUtil.getIntent(context, PianoTrainActivity.class);
        PianoTrainActivity.pianoTrainList = trainList;
        PianoTrainActivity.pianoTrainCurrentPos = currentPos;
        PianoTrainActivity.pianoTrainMode = mode;
        context.startActivity(intent);
    }

    private void createMidiProcessorAndPlay() {
        // Listeners on any previous processor are dropped before a new file loads, so events from
        // the old track don't reach this screen.
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        // A null list or an out-of-range position loads nothing and leaves the title unchanged.
        // For example, position 3 with a list of size 3 is skipped.
        if (pianoTrainList != null && pianoTrainCurrentPos >= 0 && pianoTrainCurrentPos < pianoTrainList.size()) {
            MidFileBean pianoBean = pianoTrainList.get(pianoTrainCurrentPos);
            // Posting to the title view delays showTrackName until that view's message queue runs
            // it.
            mDataBinding.tvTrainName.post(new ShowTrackNameTask(this, pianoBean));
            RxUtil.create(new MidiFileLoader(this, pianoBean));
        }
    }

    public void showTrackName(MidFileBean mPianoBean) {
        mDataBinding.tvTrainName.setText(mPianoBean.getFileName());
    }

    private void changeKeyCount(boolean isAdd) {
        PianoKeyBoard pianoKeyBoard = mDataBinding.pianoView.getPianoKeyBoard();
        if (pianoKeyBoard == null) {
            return;
        }
        int nowCount = pianoKeyBoard.getKeyCount();
        // The count moves by exactly one per tap, for example 52 keys becoming 53 or 51. The
        // progress view's on-screen ratio is then re-synced from the keyboard.
        int finalCount = nowCount + (isAdd ? +1 : -1);
        pianoKeyBoard.setKeyCount(finalCount);

        mDataBinding.progressView.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    void onNoteEventComplete() {
        // The finish task is delayed by the piano view's note fall duration after the processor
        // reports completion.
        ThreadUtils.runOnUiThreadDelayed(new FinishNoteEventTask(this), mDataBinding.pianoView.getNoteFallDuration());
    }

    void moveKeyBoard(float distanceX) {
        mDataBinding.pianoView.getPianoKeyBoard().move(distanceX);
    }

    void moveProgressTo(float positionScale) {
        mDataBinding.progressView.moveTo(positionScale);
    }

    void syncRatio(PianoKeyBoard keyBoard) {
        mDataBinding.progressView.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
    }

    public void finishNoteEvent() {
        // The delayed task can fire after the user has left, so no dialog is shown on a finishing
        // or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Reads the mode from the piano view rather than the static field, which was applied to
        // the view in initView.
        if (mDataBinding.pianoView.getMode() == com.valtaza.piano.lib.widget.PianoMode.APPRECIATE) {
            showAppreciateFinishDialog();
        } else {
            showPracticeFinishDialog();
        }
    }

    void next() {
        // Advances and wraps around: with three tracks, position 2 goes back to 0. The list must
        // be non-null here.
        if (pianoTrainCurrentPos < pianoTrainList.size() - 1) {
            pianoTrainCurrentPos += 1;
        } else {
            pianoTrainCurrentPos = 0;
        }
        createMidiProcessorAndPlay();
    }

    void playAgain() {
        // Does nothing before a processor exists. Otherwise the processor is reset and then
        // restarted from the beginning.
        if (mProcessor == null) {
            return;
        }
        mProcessor.reset();
        mProcessor.start();
    }

    /**
     * 显示赏谱模式结束对话框
     */
    private void showAppreciateFinishDialog() {
        AppreciateDialog dialog = new AppreciateDialog(mContext);
        dialog.setListener(new PianoTrainCallback(this));
        dialog.show();
    }

    /**
     * 显示练谱模式结束对话框
     */
    private void showPracticeFinishDialog() {
        PracticeDialog dialog = new PracticeDialog(mContext);
        dialog.setListener(new PianoTrainCallback(this));
        // Only the practice dialog receives the piano view's score.
        dialog.setScore(mDataBinding.pianoView.getScore());
        dialog.show();
    }

    @Override
    public void onStateChanged(com.valtaza.media.recorder.RecorderState state) {
        // Any state other than RECORDING counts as not recording: the timer is removed, the button
        // returns and the time label resets to 00:00:00.
        if (state == com.valtaza.media.recorder.RecorderState.RECORDING) {
            mHandler.post(mTaskUpdateTime);
            mDataBinding.ivTrainRecord.setVisibility(View.GONE);
            mDataBinding.llyTrainRecording.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.ivTrainRecord.setVisibility(View.VISIBLE);
            mDataBinding.llyTrainRecording.setVisibility(View.GONE);
            mDataBinding.tvTrainRecordTime.setText("00:00:00");
        }
    }
}
