package media.playback;

import java.util.ArrayList;
import java.util.List;

/**
 * One source of a playlist: its own uid, the ids of its active periods and the index of its first
 * window in the playlist.
 */
public final class SessionState {
    public final Object uid = new Object();
    public final List mediaPeriodIds = new ArrayList();
    public int firstWindowIndex;
}
