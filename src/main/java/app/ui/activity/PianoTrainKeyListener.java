/*
 * Passes keyboard widget events on to PianoTrainActivity. The scroll offset, the scale factor and
 * the loaded PianoKeyBoard each go to a matching static method, and the float values are passed
 * through without any change here.
 */
package app.ui.activity;

import com.valtaza.piano.lib.widget.OnKeyBoardLoadListener;
import com.valtaza.piano.lib.widget.OnKeyBoardScaleListener;
import com.valtaza.piano.lib.widget.OnKeyBoardScrollListener;
import com.valtaza.piano.lib.widget.PianoKeyBoard;

public final class PianoTrainKeyListener implements OnKeyBoardScrollListener, OnKeyBoardScaleListener,
        OnKeyBoardLoadListener {
    public final PianoTrainActivity activity;

    public PianoTrainKeyListener(PianoTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float f) {
        PianoTrainActivity.onKeyBoardScroll(this.activity, f);
    }

    @Override
    public void onScale(float f) {
        PianoTrainActivity.onKeyBoardScale(this.activity, f);
    }

    @Override
    public void onLoaded(PianoKeyBoard pianoKeyBoard) {
        PianoTrainActivity.onKeyBoardLoaded(this.activity, pianoKeyBoard);
    }
}
