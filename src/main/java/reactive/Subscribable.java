package reactive;

import media.playback.ObserverWrapper;

/**
 * A source that takes observers.
 */
public interface Subscribable {
    void subscribe(ObserverWrapper observer);
}
