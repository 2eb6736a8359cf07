// Stand-in for the maker's app framework (stark.common): a simple MediaPlayer wrapper.
package stark.common.basic.sound;

import android.media.MediaPlayer;

/**
 * Plays whatever source an {@link ISourceLoader} puts into its reset MediaPlayer.
 */
public class SimpleAudioPlayer {

    public interface IListener {
        void onPlayStart();

        void onPlayEnd();

        void onPlayErr();
    }

    public interface ISourceLoader {
        /**
         * Sets the data source of the reset player.
         */
        void onLoadSource(MediaPlayer resetPlayer);
    }

    private MediaPlayer mPlayer;
    private IListener mListener;

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void play(ISourceLoader loader) {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (mListener != null) {
                    mListener.onPlayStart();
                }
            });
            mPlayer.setOnCompletionListener(mp -> {
                if (mListener != null) {
                    mListener.onPlayEnd();
                }
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                if (mListener != null) {
                    mListener.onPlayErr();
                }
                return true;
            });
        }
        mPlayer.reset();
        loader.onLoadSource(mPlayer);
        try {
            mPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // No source was set.
            if (mListener != null) {
                mListener.onPlayErr();
            }
        }
    }

    public void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
