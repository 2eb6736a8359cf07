package adapters;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.widget.OnKeyBoardScrollListener;

/**
 * Kind 21: the scroll bar was dragged; free play moves its keyboard by the same share.
 */
public final class ProgressChangeAdapter implements OnKeyBoardScrollListener {
    public final PianoFreeTrainActivity activity;
    public final int kind;

    public ProgressChangeAdapter(PianoFreeTrainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScroll(float distance) {
        PianoFreeTrainActivity.performProgressChanged(activity, distance);
    }
}
