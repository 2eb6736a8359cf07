/*
 * Reacts to a new timeline in one of two ways, chosen by kind. Kind 0 only posts a fixed empty
 * message to the player holder's handler; any other kind updates a PlayerState. For a PlayerState,
 * the timeline is wrapped in a PlaybackInfo that keeps the earlier replaced uids once a real
 * timeline has been seen, and a pending seek is resolved against it. The state is then marked
 * prepared and its source info refreshed, and only after that is the pending period created, and
 * possibly prepared.
 */
package media.playback;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline.Window;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import source.PendingSeek;
import source.PlaybackInfo;
import source.PlayerState;

public final class TimelineUpdateHandler {

    public final int kind;
    public final Object holder;

    /**
     * holder is cast to a PlayerHolder for kind 0 and to a PlayerState for any other kind.
     */
    public TimelineUpdateHandler(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final void updateTimeline(Timeline timelineHolder) {
        switch (this.kind) {
            case 0:
                ((PlayerHolder) this.holder).listener.handler.sendEmptyMessage(22);
                return;
            default:
                PlayerState playerState = (PlayerState) this.holder;
                MediaPeriodId periodId;
                // Once prepared, a new timeline only replaces the wrapped timeline and reapplies
                // the seek's existing override; no period id is produced, so no period is created
                // below.
                if (playerState.prepared) {
                    PlaybackInfo previousInfo = playerState.timeline;
                    playerState.timeline = new PlaybackInfo(timelineHolder, previousInfo.replacedWindowUid, previousInfo.replacedPeriodUid);
                    PendingSeek pendingSeek = playerState.pendingSeek;
                    if (pendingSeek != null) {
                        playerState.setPreparePositionOverride(pendingSeek.preparePositionOverrideUs);
                    }
                    periodId = null;
                } else {
                    // Unprepared and empty: the replaced uids are kept if a real timeline was
                    // seen; otherwise the single-window uid and the masking period uid are used.
                    boolean isEmpty = timelineHolder.isEmpty();
                    Object maskingPeriodUid = PlaybackInfo.MASKING_PERIOD_UID;
                    if (isEmpty) {
                        PlaybackInfo info;
                        if (playerState.hasRealTimeline) {
                            PlaybackInfo previousInfo = playerState.timeline;
                            info = new PlaybackInfo(timelineHolder, previousInfo.replacedWindowUid, previousInfo.replacedPeriodUid);
                        } else {
                            info = new PlaybackInfo(timelineHolder, Window.SINGLE_WINDOW_UID, maskingPeriodUid);
                        }
                        playerState.timeline = info;
                        periodId = null;
                    } else {
                        Window window = playerState.window;
                        timelineHolder.getWindow(0, window);
                        // The default position and window uid are read first, because the same
                        // Window object is overwritten with the old timeline's window 0 further
                        // down.
                        long defaultPosition = window.defaultPositionUs;
                        Object windowUid = window.uid;
                        PendingSeek pendingSeek2 = playerState.pendingSeek;
                        long position;
                        // A pending seek's position is turned into old-timeline window time: the
                        // period's offset in the window plus the seek's prepare position. Example:
                        // offset 1000 and prepare 500 give 1500; if the old window's default
                        // position was also 1500, the new default replaces it.
                        if (pendingSeek2 != null) {
                            Timeline previousTimeline = playerState.timeline;
                            Object seekPeriodUid = pendingSeek2.id.periodUid;
                            Period period = playerState.period;
                            previousTimeline.getPeriodByUid(seekPeriodUid, period);
                            position = period.positionInWindowUs + pendingSeek2.preparePositionUs;
                            playerState.timeline.getWindow(0, window, 0L);
                            // A seek to the old default position follows the new default position.
                            if (position == window.defaultPositionUs) {
                                position = defaultPosition;
                            }
                        } else {
                            position = defaultPosition;
                        }
                        // Converts the window position into the uid of the period holding it and
                        // the position inside that period.
                        Pair pair = timelineHolder.getPeriodPosition(playerState.window, playerState.period, 0, position);
                        Object firstPeriodUid = pair.first;
                        long periodPosition = (Long) pair.second;
                        PlaybackInfo info;
                        if (playerState.hasRealTimeline) {
                            PlaybackInfo previousInfo = playerState.timeline;
                            info = new PlaybackInfo(timelineHolder, previousInfo.replacedWindowUid, previousInfo.replacedPeriodUid);
                        } else {
                            info = new PlaybackInfo(timelineHolder, windowUid, firstPeriodUid);
                        }
                        playerState.timeline = info;
                        PendingSeek pendingSeek3 = playerState.pendingSeek;
                        // The seek's override becomes the period position. Its id is retargeted: a
                        // masking period uid is swapped for the replaced period uid whenever one
                        // exists.
                        if (pendingSeek3 != null) {
                            playerState.setPreparePositionOverride(periodPosition);
                            MediaPeriodId mediaPeriodId = pendingSeek3.id;
                            Object replacedPeriodUid = playerState.timeline.replacedPeriodUid;
                            Object idPeriodUid = mediaPeriodId.periodUid;
                            periodId = mediaPeriodId.copyWithPeriodUid(
                                    replacedPeriodUid != null && idPeriodUid.equals(maskingPeriodUid) ? playerState.timeline.replacedPeriodUid : idPeriodUid);
                        } else {
                            periodId = null;
                        }
                    }
                }
                // Both flags are set after every branch, so later calls take the prepared branch
                // for as long as prepared stays true.
                playerState.hasRealTimeline = true;
                playerState.prepared = true;
                playerState.refreshSourceInfo(playerState.timeline);
                if (periodId != null) {
                    PendingSeek pendingSeek = playerState.pendingSeek;
                    // getClass throws NullPointerException if pendingSeek is null at this point.
                    pendingSeek.getClass();
                    long preparePosition = pendingSeek.preparePositionOverrideUs;
                    // C.TIME_UNSET marks "unset". Without an override, the seek's own
                    // prepare position is used.
                    if (preparePosition == C.TIME_UNSET) {
                        preparePosition = pendingSeek.preparePositionUs;
                    }
                    MediaSource mediaSourceHolder = pendingSeek.mediaSource;
                    mediaSourceHolder.getClass();
                    // The created period is stored on the seek. It is prepared now only if a
                    // callback is already attached, with the seek itself passed as the prepare
                    // callback.
                    MediaPeriod mediaPeriod = pendingSeek.mediaPeriod = mediaSourceHolder.createPeriod(periodId, pendingSeek.allocator, preparePosition);
                    if (pendingSeek.callback != null) {
                        mediaPeriod.prepare(pendingSeek, preparePosition);
                    }
                }
                return;
        }
    }
}
