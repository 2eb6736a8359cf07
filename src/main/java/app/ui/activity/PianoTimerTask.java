/*
 * Updates a recording time label and reposts itself through the activity's handler every 1000 ms,
 * so a single run keeps the label current until the task is removed from that handler. Type 0
 * reads PianoActivity's recorder and timeText; any other type reads PianoTrainActivity's recorder
 * and tvTrainRecordTime.
 */
package app.ui.activity;

import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderState;

import flc.ast.BaseAc;

import stark.common.basic.utils.TimeUtil;

// Refreshes the recording time label once a second
public final class PianoTimerTask implements Runnable {
    public final BaseAc activity;
    /**
     * Chooses which activity run casts to; a type that does not match the activity throws
     * ClassCastException.
     */
    public final int type;

    public PianoTimerTask(BaseAc activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                PianoActivity pianoActivity = (PianoActivity) this.activity;
                AudioRecorder recorder = PianoActivity.getRecorder(pianoActivity);
                // duration holds the time already recorded, and while recording the live span
                // since startTime is added. Example: 5000 ms stored and a start 2300 ms ago give
                // 7300 ms before getMmss formats it; when not recording, 5000 ms is shown.
                long duration = recorder.duration;
                String mmss = TimeUtil.getMmss(recorder.state == RecorderState.RECORDING
                        ? duration + (System.currentTimeMillis() - recorder.startTime) : duration);
                pianoActivity.mDataBinding.timeText.setText(mmss);
                // Reposting this same instance keeps one chain of updates; starting run again from
                // outside would add a second chain.
                PianoActivity.getHandler(pianoActivity).postDelayed(this, 1000L);
                return;
            }
            default: {
                PianoTrainActivity trainActivity = (PianoTrainActivity) this.activity;
                AudioRecorder recorder = PianoTrainActivity.getRecorder(trainActivity);
                long duration = recorder.duration;
                String mmss = TimeUtil.getMmss(recorder.state == RecorderState.RECORDING
                        ? duration + (System.currentTimeMillis() - recorder.startTime) : duration);
                trainActivity.mDataBinding.tvTrainRecordTime.setText(mmss);
                PianoTrainActivity.getHandler(trainActivity).postDelayed(this, 1000L);
                return;
            }
        }
    }
}
