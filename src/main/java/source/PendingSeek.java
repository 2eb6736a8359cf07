package source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * A period asked for before its source knew its timeline: the id and start position it was asked
 * with, a start position set once the timeline is known (TIME_UNSET until then), and the real period
 * once created. It hands the real period's callbacks on to its own callback.
 */
public final class PendingSeek implements MediaPeriod.Callback {
    public final MediaSource.MediaPeriodId id;
    public final Allocator allocator;
    public final long preparePositionUs;
    public long preparePositionOverrideUs = C.TIME_UNSET;
    public MediaSource mediaSource;
    public MediaPeriod mediaPeriod;
    public MediaPeriod.Callback callback;

    public PendingSeek(MediaSource.MediaPeriodId id, Allocator allocator, long preparePositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        this.callback.onPrepared(mediaPeriod);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        this.callback.onContinueLoadingRequested(mediaPeriod);
    }
}
