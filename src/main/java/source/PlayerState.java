package source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MaskingMediaSource;

import media.playback.TimelineUpdateHandler;

/**
 * The state of a source that shows a placeholder timeline until its real one arrives, with the
 * seek asked for meanwhile. refreshSourceInfo hands each new timeline to the caller, if any.
 */
public final class PlayerState {
    public boolean prepared;
    public boolean hasRealTimeline;
    public PlaybackInfo timeline;
    public PendingSeek pendingSeek;
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();
    public TimelineUpdateHandler caller;

    public PlayerState(MediaItem mediaItem) {
        this.timeline = new PlaybackInfo(new MaskingMediaSource.PlaceholderTimeline(mediaItem), Timeline.Window.SINGLE_WINDOW_UID, PlaybackInfo.MASKING_PERIOD_UID);
    }

    public void setPreparePositionOverride(long positionUs) {
        this.pendingSeek.preparePositionOverrideUs = positionUs;
    }

    public void refreshSourceInfo(Timeline timeline) {
        if (this.caller != null) {
            this.caller.updateTimeline(timeline);
        }
    }
}
