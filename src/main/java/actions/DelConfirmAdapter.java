/*
 * Click listener that passes the confirmed click, with the fragment and recording file it was
 * built with, to the static PianoRecFragment.performDelConfirmClick, which does the work.
 */
package actions;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoRecFragment;

import java.io.File;

/**
 * The delete of a recording was confirmed.
 */
public final class DelConfirmAdapter implements View.OnClickListener {
    public final PianoRecFragment fragment;
    public final File file;

    public DelConfirmAdapter(PianoRecFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        PianoRecFragment.performDelConfirmClick(fragment, file, v);
    }
}
