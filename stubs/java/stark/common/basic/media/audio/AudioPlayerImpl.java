// Stand-in for the maker's app framework (stark.common): the audio player on MediaPlayer.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final long UPDATE_INTERVAL = 200L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateTask = this::updatePlayTime;
    private MediaPlayer mPlayer;
    private IListener mListener;

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        stopPlayer();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mUpdateTask);
            notifyPlayChange(false);
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
            return;
        }
        mPlayer.start();
        if (mListener != null) {
            mListener.onUpdatePlayTime(0, mPlayer.getDuration());
        }
        notifyPlayChange(true);
        mHandler.postDelayed(mUpdateTask, UPDATE_INTERVAL);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mUpdateTask);
            notifyPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            notifyPlayChange(true);
            mHandler.postDelayed(mUpdateTask, UPDATE_INTERVAL);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            stopPlayer();
            notifyPlayChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void stopPlayer() {
        mHandler.removeCallbacks(mUpdateTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void updatePlayTime() {
        if (isPlaying()) {
            if (mListener != null) {
                mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            mHandler.postDelayed(mUpdateTask, UPDATE_INTERVAL);
        }
    }

    private void notifyPlayChange(boolean playing) {
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
