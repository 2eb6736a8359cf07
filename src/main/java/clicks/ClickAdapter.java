package clicks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoRecFragment;

/**
 * Kind 7: the recordings' back button.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final PianoRecFragment fragment;
    public final int kind;

    public ClickAdapter(PianoRecFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        PianoRecFragment.performBackClick(fragment, v);
    }
}
