/*
 * Sends clicks on the song list screen to the activity's static back or import handler, using an
 * action code fixed at construction.
 */
package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoSongListActivity;

/**
 * 曲目列表界面点击监听器
 */
public final class SongListClickListener implements View.OnClickListener {

    public final int action;
    public final PianoSongListActivity activity;

    /**
     * The activity is stored so that the static handler can act on it together with the clicked
     * view.
     */
    public SongListClickListener(PianoSongListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Action 0 runs performBackClick. Every other value, not just 1, runs performImportClick.
        switch (action) {
            case 0:
                PianoSongListActivity.performBackClick(activity, v);
                break;
            default:
                PianoSongListActivity.performImportClick(activity, v);
                break;
        }
    }
}
