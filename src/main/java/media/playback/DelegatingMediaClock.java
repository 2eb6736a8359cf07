/*
 * Serves a media clock from one of two sources: a delegate clock, or a standalone clock built on
 * the given Clock. Position comes from the standalone clock while useStandalone is true, which it
 * is after construction, and from the delegate otherwise. Playback parameters come from the
 * delegate whenever one is set.
 */
package media.playback;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.StandaloneMediaClock;

public final class DelegatingMediaClock implements MediaClock {
    public MediaClock delegate;
    public final StandaloneMediaClock standaloneClock;
    public boolean useStandalone;
    public final Renderer renderer;
    public boolean hasDelegate;
    public Renderer delegateClock;

    public DelegatingMediaClock(Renderer renderer, Clock clock) {
        this.renderer = renderer;
        this.standaloneClock = new StandaloneMediaClock(clock);
        this.useStandalone = true;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        MediaClock mediaClock = this.delegate;
        return mediaClock != null ? mediaClock.getPlaybackParameters() : this.standaloneClock.getPlaybackParameters();
    }

    @Override
    public final long getPositionUs() {
        if (this.useStandalone) {
            return this.standaloneClock.getPositionUs();
        }
        // getClass throws NullPointerException here if no delegate is set.
        this.delegate.getClass();
        return this.delegate.getPositionUs();
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        MediaClock mediaClock = this.delegate;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackParameters);
            // The delegate may adjust the request, so the standalone clock receives the delegate's
            // actual parameters rather than the requested ones.
            playbackParameters = this.delegate.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(playbackParameters);
    }
}
