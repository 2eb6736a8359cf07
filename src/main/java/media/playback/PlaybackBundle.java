/*
 * Groups a media source with its timeline update handler and reporting dispatcher, as three final
 * references assigned once by the constructor.
 */
package media.playback;

import com.google.android.exoplayer2.source.MediaSource;

public final class PlaybackBundle {

    public final MediaSource source;
    public final TimelineUpdateHandler updateHandler;
    public final ReportingDispatcher dispatcher;

    public PlaybackBundle(
            MediaSource source,
            TimelineUpdateHandler updateHandler,
            ReportingDispatcher dispatcher) {
        this.source = source;
        this.updateHandler = updateHandler;
        this.dispatcher = dispatcher;
    }
}
