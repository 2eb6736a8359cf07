/*
 * Click listener that passes the click and its fragment to the static
 * PianoRecFragment.performBackClick, which does the work.
 */
package clicks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoRecFragment;

/**
 * The recordings' back button.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final PianoRecFragment fragment;

    public ClickAdapter(PianoRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PianoRecFragment.performBackClick(fragment, v);
    }
}
