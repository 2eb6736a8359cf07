package media.playback;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.HandlerWrapper;

/**
 * The player side of a playlist: its handler, told of playlist updates, and the event dispatchers
 * that media source events are forwarded to.
 */
public final class PlayerHolder {
    public final Listener listener;
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher;

    public PlayerHolder(Listener listener, MediaSourceEventListener.EventDispatcher eventDispatcher,
            DrmSessionEventListener.EventDispatcher drmEventDispatcher) {
        this.listener = listener;
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
    }

    public static final class Listener {
        public final HandlerWrapper handler;

        public Listener(HandlerWrapper handler) {
            this.handler = handler;
        }
    }
}
