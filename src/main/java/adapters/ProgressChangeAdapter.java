package adapters;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.widget.OnKeyBoardScrollListener;

/**
 * The scroll bar was dragged; free play moves its keyboard by the same share.
 */
public final class ProgressChangeAdapter implements OnKeyBoardScrollListener {
    public final PianoFreeTrainActivity activity;

    public ProgressChangeAdapter(PianoFreeTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(float distance) {
        PianoFreeTrainActivity.performProgressChanged(activity, distance);
    }
}
