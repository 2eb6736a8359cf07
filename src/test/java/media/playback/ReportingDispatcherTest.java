/*
 * Checks ReportingDispatcher in four roles, each set up through a different constructor. It relays
 * media-source load events for one session, chooses an endpoint candidate by priority, exclusion
 * and weight, fills crash report headers by crash type, and passes translate results on to a user
 * callback. The candidate tests reach the exclusion maps and the random source through the
 * dispatcher's owner, cache and context fields. The crash test writes the static instance and the
 * CrashSdk settings before reading headers back.
 */
package media.playback;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import crash.CrashSdk;
import crash.CrashType;
import endpoint.Candidate;
import report.ReportEvent;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;
import translate.TranslateCallback;

/** The rename dispatcher's library roles: media events, endpoint candidates, crash headers, translate results. */
@RunWith(RobolectricTestRunner.class)
public class ReportingDispatcherTest {

    @Test
    public void forwardsMediaEventsOnlyForItsSessionsPeriods() {
        List<Object[]> got = new ArrayList<>();
        MediaSourceEventListener.EventDispatcher events = new MediaSourceEventListener.EventDispatcher();
        events.addEventListener(new Handler(Looper.getMainLooper()), new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int window, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
                got.add(new Object[]{window, id.periodUid});
            }
        });
        SessionState session = new SessionState();
        session.firstWindowIndex = 3;
        // The session knows one period, with uid "child" and window sequence number 7.
        session.mediaPeriodIds.add(new MediaPeriodId("child", 7));
        // The player holder supplies the event dispatchers that the dispatcher forwards to.
        ReportingDispatcher d = new ReportingDispatcher(new PlayerHolder(null, events, new DrmSessionEventListener.EventDispatcher()), session);
        LoadEventInfo info = new LoadEventInfo(1, new DataSpec(Uri.EMPTY), 0);
        MediaLoadData data = new MediaLoadData(1);
        // The uid is the same but the sequence number is 8, which the session does not hold, so
        // nothing is forwarded.
        d.onLoadStarted(2, new MediaPeriodId("child", 8), info, data);
        assertTrue(got.isEmpty());
        d.onLoadStarted(2, new MediaPeriodId("child", 7), info, data);
        // The event is forwarded with the window index shifted by the session's first window, 2 +
        // 3 = 5, and with the period uid wrapped in a pair with the session's uid.
        assertArrayEquals(new Object[]{5, Pair.create(session.uid, "child")}, got.get(0));
    }

    @Test
    public void picksAmongTheBestPriorityCandidatesNotExcludedTillTheExclusionsLapse() {
        ReportingDispatcher d = new ReportingDispatcher(1);
        List<Candidate> list = Arrays.asList(new Candidate("a", 1, 1), new Candidate("b", 2, 1), new Candidate("c", 1, 1));
        // The test uses owner as exclusions keyed by candidate name and cache as exclusions keyed
        // by priority. Each maps its key to the elapsed-realtime time at which the exclusion
        // lapses.
        HashMap locations = (HashMap) d.owner, priorities = (HashMap) d.cache;
        locations.put("a", SystemClock.elapsedRealtime() + 100);
        // With "a" excluded, "c" wins over "b", because priority 1 ranks ahead of 2.
        assertSame(list.get(2), d.pickWeightedCandidate(list));
        priorities.put(1, SystemClock.elapsedRealtime() + 100);
        // With priority 1 excluded as well, only "b" is left.
        assertSame(list.get(1), d.pickWeightedCandidate(list));
        // Advances Robolectric's clock by 100 ms, exactly to both expiry times, so an exclusion
        // counts as lapsed once the clock reaches its time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(list, d.filterCandidates(list));
        // Filtering removes the lapsed entries from both maps.
        assertTrue(locations.isEmpty() && priorities.isEmpty());
    }

    @Test
    public void weightsOneAndThreeTakeOneAndThreeOfFourDraws() {
        Candidate light = new Candidate("a", 1, 1), heavy = new Candidate("b", 1, 3);
        List<Candidate> picked = new ArrayList<>();
        for (int draw = 0; draw < 4; draw++) {
            // Uses a new dispatcher for each draw, so nothing from an earlier pick carries over.
            ReportingDispatcher d = new ReportingDispatcher(1);
            int n = draw;
            d.context = new Random() {
                @Override
                public int nextInt(int bound) {
                    // Answers the draw only for bound 4, which is the weights' total 1 + 3; any
                    // other bound gives -1.
                    return bound == 4 ? n : -1;
                }
            };
            picked.add(d.pickWeightedCandidate(Arrays.asList(heavy, light)));
        }
        // Draw 0 lands on the light candidate even though heavy comes first in the list, and draws
        // 1 to 3 land on heavy: one and three draws out of four.
        assertEquals(Arrays.asList(light, heavy, heavy, heavy), picked);
    }

    @Test
    public void fillsCrashHeadersByCrashType() throws Exception {
        // Clears the static so that initBatteryMonitor creates the instance the rest of the test
        // reads.
        ReportingDispatcher.instance = null;
        ReportingDispatcher.initBatteryMonitor(RuntimeEnvironment.getApplication());
        // Gson reads all four values as strings.
        Map params = new Gson().fromJson("{app_version:'1.2',version_name:'1.2.0',version_code:'12',update_version_code:'x'}", Map.class);
        CrashSdk.paramsProvider = () -> params;
        CrashSdk.getConfig().deviceId = "dev";
        JSONObject java = ReportingDispatcher.instance.fillCrashHeaders(CrashType.JAVA, new ReportEvent()).json;
        // crash_version takes app_version, app_version takes version_name,
        // crash_update_version_code takes update_version_code, and header.device_id takes the
        // config's device id.
        assertEquals("1.2 1.2.0 x dev", java.get("crash_version") + " " + java.get("app_version") + " "
                + java.get("crash_update_version_code") + " " + java.getJSONObject("header").get("device_id"));
        // The string "12" is stored as the number 12.
        assertEquals(12, java.get("crash_version_code"));
        JSONObject anr = ReportingDispatcher.instance.fillCrashHeaders(CrashType.ANR, new ReportEvent()).json;
        // ANR reports get the process name and the header but no crash_version.
        assertTrue(anr.has("process_name") && anr.has("header") && !anr.has("crash_version"));
        // Native crashes get nothing filled in, leaving an empty object.
        assertEquals(0, ReportingDispatcher.instance.fillCrashHeaders(CrashType.NATIVE, new ReportEvent()).json.length());
    }

    @Test
    public void handsTranslateResultsOnNamingTheArrears() {
        List<String> got = new ArrayList<>();
        TranslateCallback user = (ok, msg, ret) -> got.add(ok + " " + msg + " " + ret);
        ReportingDispatcher d = new ReportingDispatcher(new BdTranslateApiHelper(), user, "hello", null, 0);
        // A success passes through unchanged.
        d.onResult(true, "ok", null);
        // With error_code 54004, the user's callback gets a fixed message in place of "bad" and a
        // null result.
        d.onResult(false, "bad", new Gson().fromJson("{'error_code':'54004'}", TranslateRet.class));
        assertEquals(Arrays.asList("true ok null", "false Arrearage: please try again later null"), got);
    }
}
