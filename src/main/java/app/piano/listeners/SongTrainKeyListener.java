package app.piano.listeners;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;
import com.valtaza.piano.lib.widget.OnKeyBoardChangeListener;
import com.valtaza.piano.lib.widget.OnPitchChangeListener;
import com.valtaza.piano.lib.widget.OnVolumeChangeListener;
import com.valtaza.piano.lib.widget.PianoKeyBoard;

/**
 * 曲目训练界面键盘监听器
 */
public final class SongTrainKeyListener implements OnVolumeChangeListener, OnPitchChangeListener,
        OnKeyBoardChangeListener {

    /**
     * One object serves volume, pitch and keyboard changes, passing each value unchanged to the
     * matching static handler of this activity.
     */
    public final PianoSongTrainActivity activity;

    public SongTrainKeyListener(PianoSongTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(float volume) {
        PianoSongTrainActivity.handleVolumeChange(this.activity, volume);
    }

    @Override
    public void onPitchChanged(float pitch) {
        PianoSongTrainActivity.handlePitchChange(this.activity, pitch);
    }

    @Override
    public void onKeyBoardChanged(PianoKeyBoard pianoKeyBoard) {
        PianoSongTrainActivity.handleKeyBoardChange(this.activity, pianoKeyBoard);
    }
}
