package media.playback;

/**
 * An observer that CommonUtils.subscribe hands to a Subscribable, wrapped.
 */
public interface PlaybackObserver {
}
