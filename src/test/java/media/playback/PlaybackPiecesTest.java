/*
 * Exercises four playback pieces under Robolectric. The first is a media clock that switches
 * between its own standalone clock and a delegate. The second is a timeline update handler that
 * swaps a placeholder timeline for the first real one and resolves a seek made before it arrived.
 * The other two are a Parcelable creator for ExoPlayer Metadata and the play-view animation
 * updater. The seek tests build their MediaSource, MediaPeriod and callback as recording proxies
 * that append to the shared calls list, so the order of its entries is the order in which the
 * handler made the calls. JUnit builds a new instance for each test, so calls and the real
 * timeline start fresh every time.
 */
package media.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorteren.animation.PlayViewAnimUpdater;
import exoplayer.metadata.MetadataCreator;
import moe.codeest.enviews.ENPlayView;
import source.PendingSeek;
import source.PlaybackInfo;
import source.PlayerState;

/** The ExoPlayer pieces and the play-view animator, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackPiecesTest {
    /** One window of 8s starting 2s into its 10s period, default position 1s into the window. */
    private final Timeline real = new SinglePeriodTimeline(10_000_000, 8_000_000, 2_000_000, 1_000_000, true, false, false, null, MediaItem.EMPTY);
    /**
     * Every recorder proxy fills this in call order, as {method name, first argument, last
     * argument}, and the seek tests read it by index.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** A proxy of type that records each call as (method, first argument, last argument). */
    private <T> T recorder(Class<T> type, Object result) {
        // The handler reads args[0], so a recorder only serves methods with at least one argument;
        // for a method without any, the proxy passes a null args array.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args[0], args[args.length - 1]});
            // Every method answers with the same result, so a MediaSource recorder made with a
            // MediaPeriod recorder hands that period back from createPeriod, and the period's own
            // prepare call is recorded too.
            return result;
        }));
    }

    @Test
    public void delegatingClockReportsTheClockInUseAndKeepsBothInStep() {
        // The clock starts on its standalone clock, as the first assertion shows.
        DelegatingMediaClock clock = new DelegatingMediaClock(null, Clock.DEFAULT);
        // The standalone clock is never started, so its position stays at the reset value of 5s.
        clock.standaloneClock.resetPosition(5_000_000);
        clock.delegate = new MediaClock() {
            PlaybackParameters parameters = PlaybackParameters.DEFAULT;

            @Override
            public long getPositionUs() {
                return 42;
            }

            @Override
            public void setPlaybackParameters(PlaybackParameters requested) {
                // Caps the speed at 2x, so a request for 3x leaves this delegate at 2x.
                parameters = new PlaybackParameters(Math.min(requested.speed, 2f));
            }

            @Override
            public PlaybackParameters getPlaybackParameters() {
                return parameters;
            }
        };
        assertEquals(5_000_000, clock.getPositionUs());
        clock.useStandalone = false;
        assertEquals(42, clock.getPositionUs());
        // The request goes to the delegate, which keeps 2x. The next line shows that the
        // standalone clock then takes the delegate's 2x rather than the requested 3x, so a later
        // switch back starts at the same speed.
        clock.setPlaybackParameters(new PlaybackParameters(3f));
        assertEquals(2f, clock.standaloneClock.getPlaybackParameters().speed, 0f);
        clock.delegate = null;
        // With useStandalone false, the position is read from the delegate with no fallback, so a
        // null delegate throws.
        assertThrows(NullPointerException.class, clock::getPositionUs);
    }

    @Test
    public void firstRealTimelineRecordsTheReplacedUidsAndTellsThePlayer() {
        List<Integer> messages = new ArrayList<>();
        // The listener posts through a handler on the main looper, and the test keeps only each
        // message's what.
        PlayerHolder player = new PlayerHolder(new PlayerHolder.Listener(
                Clock.DEFAULT.createHandler(Looper.getMainLooper(), message -> messages.add(message.what))), null, null);
        PlayerState state = new PlayerState(MediaItem.EMPTY);
        // The state's handler reaches the player through caller, which is a handler made with 0
        // over the player rather than with 1 over a state.
        state.caller = new TimelineUpdateHandler(player, 0);
        new TimelineUpdateHandler(state, 1).updateTimeline(real);
        // Posted messages wait on the paused main looper until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // One real timeline yields exactly one message, with what 22.
        assertEquals(Collections.singletonList(22), messages);
        assertTrue(state.prepared && state.hasRealTimeline);
        // The replaced uids are the real timeline's own window and period uids, held by identity.
        assertSame(real.getWindow(0, new Timeline.Window()).uid, state.timeline.replacedWindowUid);
        assertSame(real.getUidOfPeriod(0), state.timeline.replacedPeriodUid);
        // the replaced period shows the placeholder uid both ways, and that uid finds it again
        assertSame(PlaybackInfo.MASKING_PERIOD_UID, state.timeline.getUidOfPeriod(0));
        assertSame(state.timeline.getUidOfPeriod(0), state.timeline.getPeriod(0, new Timeline.Period(), true).uid);
        // Looking up the placeholder uid gives index 0, so a caller that still holds it finds the
        // period.
        assertEquals(0, state.timeline.getIndexOfPeriod(state.timeline.getUidOfPeriod(0)));

        PlayerState empty = new PlayerState(MediaItem.EMPTY);
        // An empty timeline has no period to take a uid from, so replacedPeriodUid stays the
        // placeholder.
        new TimelineUpdateHandler(empty, 1).updateTimeline(Timeline.EMPTY);
        assertSame(PlaybackInfo.MASKING_PERIOD_UID, empty.timeline.replacedPeriodUid);
    }

    /**
     * Queues a seek made on the placeholder period before any timeline arrived, with a recording
     * source and callback, then delivers the real timeline. preparePositionUs is measured within
     * the window, and the seek is returned so the test can read its resolved position.
     */
    private PendingSeek seekBeforeTheTimeline(PlayerState state, long preparePositionUs) {
        PendingSeek seek = new PendingSeek(new MediaSource.MediaPeriodId(PlaybackInfo.MASKING_PERIOD_UID), null, preparePositionUs);
        seek.mediaSource = recorder(MediaSource.class, recorder(MediaPeriod.class, null));
        seek.callback = recorder(MediaPeriod.Callback.class, null);
        state.pendingSeek = seek;
        new TimelineUpdateHandler(state, 1).updateTimeline(real);
        return seek;
    }

    @Test
    public void pendingSeekIsResolvedAgainstTheFirstWindow() {
        PlayerState state = new PlayerState(MediaItem.EMPTY);
        PendingSeek seek = seekBeforeTheTimeline(state, 500_000);
        // 0.5s into the window is 2.5s into the period; the period is created on the real uid and prepared.
        assertEquals(2_500_000, seek.preparePositionOverrideUs);
        assertEquals("createPeriod", calls.get(0)[0]);
        assertSame(real.getUidOfPeriod(0), ((MediaSource.MediaPeriodId) calls.get(0)[1]).periodUid);
        // prepare receives the PendingSeek itself as its callback, and the period position as a
        // long.
        assertArrayEquals(new Object[] {"prepare", seek, 2_500_000L}, calls.get(1));

        // Once prepared, a new timeline is only swapped in: same replaced uids, no new period.
        Object replaced = state.timeline.replacedPeriodUid;
        // This constructor gives a 9s window at the start of its period, with a default position
        // of 0.
        Timeline next = new SinglePeriodTimeline(9_000_000, true, false, false, null, MediaItem.EMPTY);
        new TimelineUpdateHandler(state, 1).updateTimeline(next);
        assertSame(replaced, state.timeline.replacedPeriodUid);
        // The window duration now comes from the new timeline, while the replaced uids stay the
        // same.
        assertEquals(9_000_000, state.timeline.getWindow(0, new Timeline.Window()).durationUs);
        // Only the createPeriod and prepare from the first delivery are recorded; the swap made no
        // calls.
        assertEquals(2, calls.size());

        // A seek to the placeholder's default position follows the new default position (1s).
        assertEquals(3_000_000, seekBeforeTheTimeline(new PlayerState(MediaItem.EMPTY), 0).preparePositionOverrideUs);
    }

    @Test
    public void metadataCreatorReadsMetadataFromAParcel() {
        Metadata metadata = new Metadata(new TextInformationFrame("TIT2", null, Collections.singletonList("Song")));
        Parcel parcel = Parcel.obtain();
        metadata.writeToParcel(parcel, 0);
        // Rewinds the parcel, since reading from the end of the written data would find nothing.
        parcel.setDataPosition(0);
        MetadataCreator creator = new MetadataCreator();
        assertEquals(metadata, creator.createFromParcel(parcel));
        // newArray gives a Metadata[] of the requested length.
        assertEquals(3, ((Metadata[]) creator.newArray(3)).length);
    }

    @Test
    public void playViewAnimUpdaterWritesTheFractionReversedInModeZero() {
        ENPlayView view = new ENPlayView(RuntimeEnvironment.getApplication());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes ValueAnimator linear, so on a 0 to 1 range the fraction 0.25
        // is also the animated value 0.25, and the test holds whichever one the updater reads.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        new PlayViewAnimUpdater(view, 0).onAnimationUpdate(animator);
        // Mode 0 writes the fraction reversed, 1 - 0.25 = 0.75.
        assertEquals(0.75f, view.fraction, 1e-6f);
        // Clears the flag left by the mode-0 update, so the last assertion only sees the mode-1
        // update.
        shadowOf(view).clearWasInvalidated();
        new PlayViewAnimUpdater(view, 1).onAnimationUpdate(animator);
        // Mode 1 writes the fraction unreversed and invalidates the view so that it redraws.
        assertEquals(0.25f, view.fraction, 1e-6f);
        assertTrue(shadowOf(view).wasInvalidated());
    }
}
