/*
 * Plays the songs of a list handed over through static fields by start(). loadSong() stops any
 * current MidiProcessor, shows the name of the song at sPosition and hands its bean to
 * MidiLoadCallback on RxUtil. The processor follows the screen's life, resuming in onResume and
 * pausing in onPause, while the click and keyboard listener classes call the static perform and
 * onKeyBoard methods. The shared AudioRecorder reports its state to onStateChanged, which swaps
 * the record and stop buttons, and is detached and stopped in onDestroy.
 */
package com.valtaza.piano.lib.ui;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderListener;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoMode;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import app.piano.listeners.MidiLoadCallback;
import app.piano.listeners.SongTrainClickListener;
import app.piano.listeners.SongTrainKeyListener;

/**
 * Plays a song of a list with falling notes, to listen to (APPRECIATE) or to play along (PRACTICE),
 * and records the keyboard on request.
 */
public class PianoSongTrainActivity extends BaseNoModelActivity<ActivityPianoSongTrainBinding> implements RecorderListener {

    /**
     * Filled by start() before the screen opens.
     */
    private static List<MidFileBean> sSongList;
    /**
     * Index into sSongList of the song being shown; performNextClick advances it and wraps from
     * the last song to 0.
     */
    private static int sPosition;

    /**
     * Null until a processor is assigned; the load, replay and lifecycle methods check for null
     * before using it.
     */
    public MidiProcessor mProcessor;
    public int mNoteEventCount;
    private AudioRecorder mRecorder;

    public static void start(Context context, List<MidFileBean> songs, int position) {
        // These are static, so the list and index outlive this call and are read by whichever
        // instance runs loadSong().
        sSongList = songs;
        sPosition = position;
        context.startActivity(IntentUtil.getIntent(context, PianoSongTrainActivity.class));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_train;
    }

    @Override
    public void initView() {
        // The order of these views gives the actions 0 to 7 of SongTrainClickListener.
        View[] views = {mDataBinding.ivBack, mDataBinding.ivMode, mDataBinding.ivMinus, mDataBinding.ivAdd,
                mDataBinding.ivRecord, mDataBinding.ivStop, mDataBinding.ivReplay, mDataBinding.ivNext};
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(new SongTrainClickListener(this, i));
        }
        // Three separate SongTrainKeyListener instances, each built with this activity, serve the
        // seek bar and the player's move and add callbacks.
        mDataBinding.seekBar.setProgressChangeListener(new SongTrainKeyListener(this));
        // performModeClick later flips this mode and sets ivMode's image to match.
        mDataBinding.songView.setMode(PianoMode.APPRECIATE);
        mDataBinding.songView.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.songView.setPianoMoveListener(new SongTrainKeyListener(this));
        mDataBinding.songView.setAddPianoListener(new SongTrainKeyListener(this));
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        mRecorder.prepare();
        // 3000 ms: performStopClick refuses to stop earlier, and its tip shows 3000 / 1000 = 3
        // seconds.
        mRecorder.minDuration = 3000L;
        mRecorder.addListener(this);
        loadSong();
    }

    private void loadSong() {
        if (mProcessor != null) {
            // Listeners are removed before stop() so the old song's onStop(false) reaches no one.
            mProcessor.unregisterAllEventListeners();
            mProcessor.stop();
        }
        // Like the app's training screen, no list loads nothing.
        if (sSongList == null || sPosition >= sSongList.size()) {
            return;
        }
        MidFileBean bean = sSongList.get(sPosition);
        mDataBinding.tvName.setText(bean.getFileName());
        RxUtil.create(new MidiLoadCallback(this, bean));
    }

    // Entry points used by the click and keyboard listener classes
    public static void performBackClick(PianoSongTrainActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void performModeClick(PianoSongTrainActivity activity, View view) {
        boolean toPractice = activity.mDataBinding.songView.getMode() == PianoMode.APPRECIATE;
        activity.mDataBinding.songView.setMode(toPractice ? PianoMode.PRACTICE : PianoMode.APPRECIATE);
        activity.mDataBinding.ivMode.setImageResource(toPractice ? R.drawable.x2_14 : R.drawable.x2_7);
        // Replays from the first note so the new mode applies to the whole song.
        performReplayClick(activity, view);
    }

    public static void performMinusClick(PianoSongTrainActivity activity, View view) {
        activity.changeKeyCount(-1);
    }

    public static void performAddClick(PianoSongTrainActivity activity, View view) {
        activity.changeKeyCount(1);
    }

    public static void performRecordClick(PianoSongTrainActivity activity, View view) {
        StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(activity.getString(R.string.permission_desc_mic))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Recording starts only after the microphone permission is granted; a
                        // refusal does nothing here.
                        activity.mRecorder.start();
                    }
                }).request();
    }

    public static void performStopClick(PianoSongTrainActivity activity, View view) {
        // A recording under minDuration goes on; only the tip is shown.
        if (!activity.mRecorder.reachedMinDuration()) {
            ToastUtils.showShort(activity.getString(R.string.piano_time_short, activity.mRecorder.minDuration / 1000L));
            return;
        }
        activity.mRecorder.stop();
    }

    public static void performReplayClick(PianoSongTrainActivity activity, View view) {
        if (activity.mProcessor != null) {
            // reset() stops and rewinds, so the start() that follows reports fromBeginning true to
            // listeners.
            activity.mProcessor.reset();
            activity.mProcessor.start();
        }
    }

    public static void performNextClick(PianoSongTrainActivity activity, View view) {
        // With three songs, index 2 goes to 0 and index 0 goes to 1.
        sPosition = sPosition < sSongList.size() - 1 ? sPosition + 1 : 0;
        activity.loadSong();
    }

    public static void onKeyBoardScroll(PianoSongTrainActivity activity, float distance) {
        activity.mDataBinding.songView.getPianoKeyBoard().move(distance);
    }

    public static void onKeyBoardScale(PianoSongTrainActivity activity, float position) {
        activity.mDataBinding.seekBar.moveTo(position);
    }

    public static void onKeyBoardLoaded(PianoSongTrainActivity activity, PianoKeyBoard keyBoard) {
        // Copies the keyboard's on-screen key ratio to the seek bar.
        activity.mDataBinding.seekBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
    }

    private void changeKeyCount(int change) {
        PianoKeyBoard keyBoard = mDataBinding.songView.getPianoKeyBoard();
        // getPianoKeyBoard() may return null, and then the click does nothing.
        if (keyBoard != null) {
            keyBoard.setKeyCount(keyBoard.getKeyCount() + change);
            // The seek bar's ratio is refreshed after every key count change so it stays in step
            // with the keyboard.
            mDataBinding.seekBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
        }
    }

    /**
     * Called on the processor's thread after the last note: the song is rewound, so the next start
     * plays it from the beginning.
     */
    public void onNoteEventComplete() {
        // If this runs inside onEvent while the processor is still running, stop() sends
        // onStop(false), and the play loop then exits without sending onStop(true). If it runs
        // after play() has finished, stop() returns at once and only the rewind happens.
        mProcessor.reset();
    }

    @Override
    public void onStateChanged(RecorderState state) {
        // Only RECORDING shows the stop button; every other state shows the record button.
        boolean recording = state == RecorderState.RECORDING;
        mDataBinding.ivRecord.setVisibility(recording ? View.GONE : View.VISIBLE);
        mDataBinding.ivStop.setVisibility(recording ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mProcessor != null) {
            // Resumes from the paused position. start() does nothing if the song is already
            // playing, and the first resume may come before any processor exists.
            mProcessor.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProcessor != null) {
            // stop() keeps the position and sends onStop(false) to the registered listeners.
            mProcessor.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProcessor != null) {
            // Unregistering first keeps stop() from calling back into this destroyed screen.
            mProcessor.unregisterAllEventListeners();
            mProcessor.stop();
        }
        // Free play, below this screen, keeps the recorder and its own listener.
        mRecorder.removeListener(this);
        mRecorder.stop();
    }
}
