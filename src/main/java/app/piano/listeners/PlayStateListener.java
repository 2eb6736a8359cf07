/*
 * Mirrors SimpleAudioPlayer playback state into the record fragment's adapter. Start sets its
 * playing flag true, while end and error set it false. Each change calls notifyDataSetChanged so
 * the visible rows redraw.
 */
package app.piano.listeners;

import com.valtaza.piano.lib.ui.PianoRecFileAdapter;
import com.valtaza.piano.lib.ui.PianoRecFragment;

import stark.common.basic.sound.SimpleAudioPlayer;

/**
 * 播放状态监听器
 */
public final class PlayStateListener implements SimpleAudioPlayer.IListener {

    public final PianoRecFragment fragment;

    public PlayStateListener(PianoRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayEnd() {
        PianoRecFileAdapter adapter = fragment.mRecFileAdapter;
        adapter.playing = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayErr() {
        // An error is handled exactly like a finished playback, so the rows stop showing the
        // playing state.
        PianoRecFileAdapter adapter = fragment.mRecFileAdapter;
        adapter.playing = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStart() {
        PianoRecFileAdapter adapter = fragment.mRecFileAdapter;
        adapter.playing = true;
        adapter.notifyDataSetChanged();
    }
}
