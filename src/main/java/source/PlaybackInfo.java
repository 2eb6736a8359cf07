/*
 * Forwards to a real timeline while presenting the window and period that took a placeholder's
 * place under the placeholder's uids, and maps the placeholder period uid back to the real one for
 * index lookups. Each getter first fills the object from the wrapped timeline, then swaps the uid
 * only if it equals the replaced one.
 */
package source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.util.Util;

/**
 * A timeline that shows its first real window and period under the placeholder uids they replaced
 * (Window.SINGLE_WINDOW_UID and MASKING_PERIOD_UID), so ids made before it arrived still resolve.
 */
public final class PlaybackInfo extends ForwardingTimeline {
    /** The period uid of a placeholder timeline. */
    public static final Object MASKING_PERIOD_UID = new MaskingMediaSource.PlaceholderTimeline(MediaItem.EMPTY).getUidOfPeriod(0);
    /**
     * The real window and period uids to be shown as placeholders; PlayerState's constructor
     * passes the placeholder uids themselves, so nothing changes there.
     */
    public final Object replacedWindowUid;
    public final Object replacedPeriodUid;

    public PlaybackInfo(Timeline timeline, Object replacedWindowUid, Object replacedPeriodUid) {
        super(timeline);
        this.replacedWindowUid = replacedWindowUid;
        this.replacedPeriodUid = replacedPeriodUid;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (Util.areEqual(window.uid, this.replacedWindowUid)) {
            window.uid = Window.SINGLE_WINDOW_UID;
        }
        return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period, setIds);
        // Period uids are only filled when setIds is true, so without it there is nothing to swap.
        if (setIds && Util.areEqual(period.uid, this.replacedPeriodUid)) {
            period.uid = MASKING_PERIOD_UID;
        }
        return period;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Object uid = this.timeline.getUidOfPeriod(periodIndex);
        return Util.areEqual(uid, this.replacedPeriodUid) ? MASKING_PERIOD_UID : uid;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // With no replaced period uid, the placeholder uid is looked up as it is.
        return this.timeline.getIndexOfPeriod(MASKING_PERIOD_UID.equals(uid) && this.replacedPeriodUid != null ? this.replacedPeriodUid : uid);
    }
}
