// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video view on MediaPlayer. Not the real library.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

/** Holds the one media player that the video views share. */
public class GSYVideoManager {
    private static MediaPlayer mediaPlayer;

    /** A new player for a video view; the one before is released. */
    public static MediaPlayer newPlayer() {
        releaseAllVideos();
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    public static void releaseAllVideos() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
