package media.playback;

/**
 * Wraps the observer a Subscribable receives.
 */
public final class ObserverWrapper {
    public final PlaybackObserver observer;

    public ObserverWrapper(PlaybackObserver observer) {
        this.observer = observer;
    }
}
