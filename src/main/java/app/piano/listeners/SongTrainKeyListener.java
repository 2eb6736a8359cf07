/*
 * Bridges the piano keyboard widget's scroll, scale and load callbacks to static handlers on the
 * song training activity. A single instance can be registered for all three listener interfaces.
 */
package app.piano.listeners;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;
import com.valtaza.piano.lib.widget.OnKeyBoardLoadListener;
import com.valtaza.piano.lib.widget.OnKeyBoardScaleListener;
import com.valtaza.piano.lib.widget.OnKeyBoardScrollListener;
import com.valtaza.piano.lib.widget.PianoKeyBoard;

/**
 * 曲目训练界面键盘监听器
 */
public final class SongTrainKeyListener implements OnKeyBoardScrollListener, OnKeyBoardScaleListener,
        OnKeyBoardLoadListener {

    /**
     * One object serves keyboard scroll, scale and load events, passing each value unchanged to the
     * matching static handler of this activity.
     */
    public final PianoSongTrainActivity activity;

    public SongTrainKeyListener(PianoSongTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float distance) {
        // The distance is forwarded without clamping or scaling.
        PianoSongTrainActivity.onKeyBoardScroll(this.activity, distance);
    }

    @Override
    public void onScale(float position) {
        PianoSongTrainActivity.onKeyBoardScale(this.activity, position);
    }

    @Override
    public void onLoaded(PianoKeyBoard pianoKeyBoard) {
        // The loaded keyboard itself is passed on, so the activity can act on the widget once it
        // is ready.
        PianoSongTrainActivity.onKeyBoardLoaded(this.activity, pianoKeyBoard);
    }
}
