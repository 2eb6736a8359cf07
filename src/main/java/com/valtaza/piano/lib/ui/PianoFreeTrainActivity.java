/*
 * Runs the free-practice piano screen: a keyboard whose visible key count can be raised or
 * lowered, a scroll bar that moves it, and a record button driving the shared AudioRecorder.
 * initView wires each control to a listener object, and those listeners call back through the
 * static perform* methods into the private handlers. initData prepares the recorder and registers
 * this activity, so onStateChanged can swap the record icon and run or clear the pulse animation.
 * Recording starts from IDLE through a microphone permission request and stops only after
 * minDuration, when a rename dialog names the file. onDestroy detaches and stops the recorder.
 */
package com.valtaza.piano.lib.ui;

import adapters.ProgressChangeAdapter;

import media.playback.ReportingDispatcher;

import android.Manifest;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderListener;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoFreeTrainBinding;

import stark.common.basic.base.BaseNoModelActivity;

import app.piano.listeners.FreeTrainClickListener;
import app.piano.listeners.RecordPermissionCallback;

public class PianoFreeTrainActivity extends BaseNoModelActivity<ActivityPianoFreeTrainBinding> implements RecorderListener {

    /**
     * Shared recorder; clickRecord reads its state, recordPath and minDuration directly.
     */
    public AudioRecorder mRecorder;

    @Override
    public int onCreate() {
        return R.layout.activity_piano_free_train;
    }

    @Override
    public void initView() {
        // Each button gets its own FreeTrainClickListener holding this activity and a distinct
        // index.
        mDataBinding.ivBack.setOnClickListener(new FreeTrainClickListener(this, 0));
        mDataBinding.tvSongList.setOnClickListener(new FreeTrainClickListener(this, 1));
        mDataBinding.tvKeyAdd.setOnClickListener(new FreeTrainClickListener(this, 2));
        mDataBinding.tvKeyMinus.setOnClickListener(new FreeTrainClickListener(this, 3));
        mDataBinding.ivRecord.setOnClickListener(new FreeTrainClickListener(this, 4));
        mDataBinding.tvRecList.setOnClickListener(new FreeTrainClickListener(this, 5));
        // Scroll bar progress goes through ProgressChangeAdapter; performProgressChanged is the
        // entry that hands it to progressChanged, which moves the keyboard.
        mDataBinding.scrollBar.setProgressChangeListener(new ProgressChangeAdapter(this));
        // The scroll bar takes its ratio from the keyboard, and it is synced again after every key count
        // change in clickAdd and clickMinus.
        mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
    }

    @Override
    public void initData() {
        mRecorder = AudioRecorder.getInstance();
        // prepare runs before the listener is added. A minDuration of 3000 ms means clickRecord
        // will not stop a take shorter than three seconds.
        mRecorder.prepare();
        mRecorder.minDuration = 3000L;
        mRecorder.addListener(this);
    }

    // Entry points used by the click and progress listener classes
    public static void performBackClick(PianoFreeTrainActivity activity, View view) {
        activity.backClick(view);
    }

    public static void performSongListClick(PianoFreeTrainActivity activity, View view) {
        activity.songListClick(view);
    }

    public static void performMinusClick(PianoFreeTrainActivity activity, View view) {
        activity.minusClick(view);
    }

    public static void performAddClick(PianoFreeTrainActivity activity, View view) {
        activity.addClick(view);
    }

    public static void performRecordClick(PianoFreeTrainActivity activity, View view) {
        activity.recordClick(view);
    }

    public static void performProgressChanged(PianoFreeTrainActivity activity, float progress) {
        activity.progressChanged(progress);
    }

    public static void performRecListClick(PianoFreeTrainActivity activity, View view) {
        activity.recListClick(view);
    }

    private void backClick(View view) {
        onBackPressed();
    }

    private void songListClick(View view) {
        startActivity(PianoSongListActivity.class);
    }

    private void addClick(View view) {
        clickAdd();
    }

    private void minusClick(View view) {
        clickMinus();
    }

    /**
     * Both key count changes go through the keyboard first, then copy its new ratio into the scroll
     * bar so the two stay in step.
     */
    private void clickAdd() {
        // Asks for one more key than the keyboard reports, e.g. 14 becomes 15. The ratio is read
        // back afterwards, so the bar gets whatever the keyboard now reports.
        mDataBinding.keyboard.setKeyCount(mDataBinding.keyboard.getKeyCount() + 1);
        mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
    }

    private void clickMinus() {
        mDataBinding.keyboard.setKeyCount(mDataBinding.keyboard.getKeyCount() - 1);
        mDataBinding.scrollBar.setRatioKeyCountInScreen(mDataBinding.keyboard.getRatioKeyCountInScreen());
    }

    private void recordClick(View view) {
        clickRecord();
    }

    private void clickRecord() {
        // Any state other than IDLE is treated as a recording in progress that this click should
        // stop.
        RecorderState state = mRecorder.state;
        if (state == RecorderState.IDLE) {
            // 开始录制
            // 判断麦克风权限
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new RecordPermissionCallback(this)).request();

        } else {
            // A stop before minDuration is refused. The take keeps running, and the toast shows
            // the minimum in whole seconds, e.g. 3000 / 1000 = 3.
            if (mRecorder.reachedMinDuration()) {
                mRecorder.stop();
                // The rename dialog is offered only after stop, so the file at recordPath is
                // complete when it is named.
                PianoRenameDialog dialog = new PianoRenameDialog(this);
                // The name and extension are split so the dialog edits only the base name. The
                // original name, the dialog and the extension are all passed to
                // ReportingDispatcher.
                String srcFileName = FileUtils.getFileNameNoExtension(mRecorder.recordPath);
                String srcExt = FileUtils.getFileExtension(mRecorder.recordPath);
                dialog.setFileName(srcFileName);
                dialog.setListener(new ReportingDispatcher(this, srcFileName, dialog, srcExt, 7));
                dialog.show();
            } else {
                ToastUtils.showShort(getString(R.string.piano_time_short, mRecorder.minDuration / 1000L));
            }
        }
    }

    private void recListClick(View view) {
        startActivity(PianoRecListActivity.class);
    }

    private void progressChanged(float progress) {
        mDataBinding.keyboard.move(progress);
    }

    @Override
    public void onStateChanged(RecorderState state) {
        // Only RECORDING shows the active icon and the pulse. Every other state restores the
        // normal icon and clears the animation, so any exit from recording ends the pulse.
        if (state == RecorderState.RECORDING) {
            mDataBinding.ivRecord.setImageResource(R.drawable.piano_ic_rec_ing);
            startRecAnim();
        } else {
            mDataBinding.ivRecord.setImageResource(R.drawable.piano_ic_rec);
            mDataBinding.ivRecord.clearAnimation();
        }
    }

    private void startRecAnim() {
        // Combines a scale from 1 to 0.5 about the view centre with an alpha from 1 to 0.5, both
        // reversing without end. The set's 1000 ms duration applies to each, so the icon shrinks
        // and fades over one second and then grows back.
        AnimationSet animSet = new AnimationSet(true);
        Animation anim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        animSet.addAnimation(anim);

        anim = new AlphaAnimation(1, 0.5f);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        animSet.addAnimation(anim);

        animSet.setDuration(1000);

        mDataBinding.ivRecord.startAnimation(animSet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This activity is unregistered and the recorder stopped before its listener list is
        // emptied and the static sInstance field is cleared.
        mRecorder.removeListener(this);
        mRecorder.stop();
        mRecorder.listeners.clear();
        AudioRecorder.sInstance = null;
    }

}
