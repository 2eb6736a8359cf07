package media.playback;

import source.MediaSourceHolder;

/**
 * Groups a source with its timeline handler and dispatcher. All three fields are set only here.
 */
public final class PlaybackBundle {

    public final MediaSourceHolder source;
    public final TimelineUpdateHandler updateHandler;
    public final ReportingDispatcher dispatcher;

    public PlaybackBundle(
            MediaSourceHolder source,
            TimelineUpdateHandler updateHandler,
            ReportingDispatcher dispatcher) {
        this.source = source;
        this.updateHandler = updateHandler;
        this.dispatcher = dispatcher;
    }
}
