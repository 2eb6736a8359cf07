/*
 * Feeds a recording file to a SimpleAudioPlayer. When the player asks for a source, it sets the
 * file's absolute path as the data source and records that file on the fragment's adapter.
 */
package app.piano.listeners;

import android.media.MediaPlayer;

import com.valtaza.piano.lib.ui.PianoRecFragment;

import java.io.File;

import stark.common.basic.sound.SimpleAudioPlayer;

/**
 * 文件播放源加载器
 */
public final class FileSourceLoader implements SimpleAudioPlayer.ISourceLoader {

    public final PianoRecFragment fragment;
    public final File file;

    public FileSourceLoader(PianoRecFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onLoadSource(MediaPlayer resetPlayer) {
        File f = this.file;
        try {
            resetPlayer.setDataSource(f.getAbsolutePath());
            // This runs only if setDataSource did not throw, so playingFile is never set to a file
            // the player rejected.
            this.fragment.mRecFileAdapter.playingFile = f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
