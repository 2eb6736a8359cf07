// Stand-in for the maker's app framework (stark.common): the audio player interface.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    interface IListener {
        /**
         * @param playing true when playback starts or resumes, false when it pauses, stops or ends
         */
        void onPlayChange(boolean playing);

        /**
         * Called with curTime 0 when a file starts, then periodically while it plays.
         */
        void onUpdatePlayTime(int curTime, int totalTime);
    }
}
