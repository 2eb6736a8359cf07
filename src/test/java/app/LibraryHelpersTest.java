/*
 * Plain JVM unit tests that pin down helper classes by their results: each API wrapper builds its
 * service, the result callbacks map bodies and errors onto a listener's success, msg and data, the
 * string, list, JSON and argument helpers return or throw as shown, the thread factory names
 * threads and sets their priorities by mode, and the live tracker clamps and resets its target
 * offset.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import app.api.BdAiHumanApi;
import app.api.BdAiImgApi;
import app.api.BdAiOcrApi;
import app.api.BdAiSpeechApi;
import app.api.BusinessLicenseCallback;
import app.api.HumanSegCallback;
import app.api.IdCardCallback;
import app.api.ImgCallback;
import app.api.ImgRecogCallback;
import app.api.SpeechCallback;
import app.api.SpeechResultListener;
import app.common.CommonUtils;
import app.common.NamedThreadFactory;
import media.playback.LivePlaybackTracker;
import media.playback.ObserverWrapper;
import media.playback.PlaybackObserver;
import stark.common.apis.ApiResultListener;
import stark.common.apis.SegResultListener;
import stark.common.apis.baidu.BdAiHumanService;
import stark.common.apis.baidu.BdAiImgService;
import stark.common.apis.baidu.BdAiOcrService;
import stark.common.apis.baidu.BdAiSpeechService;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.apis.imgrecog.baidu.ImgRecogResultListener;
import stark.common.basic.retrofit.BaseApi;

/** The Baidu AI clients, CommonUtils, NamedThreadFactory and LivePlaybackTracker, on a plain JVM. */
public class LibraryHelpersTest {

    /** Records what each kind of result listener was handed. */
    static final class Results implements ApiResultListener, SegResultListener, ImgRecogResultListener, SpeechResultListener {
        /**
         * Holds each call's success, msg and data in turn, three entries per call, so one
         * assertion checks a whole sequence.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onResult(boolean success, String msg, Object data) {
            got.addAll(Arrays.asList(success, msg, data));
        }
    }

    @Test
    public void eachBaiduApiBuildsItsRetrofitService() {
        // Each singleton's createApiService must return its own service interface.
        assertTrue(BdAiHumanApi.INSTANCE.createApiService() instanceof BdAiHumanService);
        assertTrue(BdAiImgApi.INSTANCE.createApiService() instanceof BdAiImgService);
        assertTrue(BdAiOcrApi.INSTANCE.createApiService() instanceof BdAiOcrService);
        assertTrue(BdAiSpeechApi.INSTANCE.createApiService() instanceof BdAiSpeechService);
    }

    @Test
    public void segAndRecogCallbacksTurnAnErrorMsgIntoAFailureCarryingTheBody() {
        Gson gson = new Gson();
        BdAiHmSegRet seg = gson.fromJson("{\"error_msg\":\"image format error\"}", BdAiHmSegRet.class);
        BdAiImgRet img = gson.fromJson("{\"error_msg\":\"image size error\"}", BdAiImgRet.class);
        BdAiImgRet clean = gson.fromJson("{\"error_msg\":\"\"}", BdAiImgRet.class);
        Results results = new Results();
        // A successful call whose body has an error_msg becomes a failure carrying that message
        // and the body.
        new HumanSegCallback(results).onResult(true, "ok", seg);
        new ImgRecogCallback(results).onResult(true, "ok", img);
        new ImgRecogCallback(results).onResult(true, "ok", clean);
        // A failed call drops the body even when it has an error_msg, keeping the transport
        // message.
        new HumanSegCallback(results).onResult(false, "net", seg);
        assertEquals(Arrays.asList(false, "image format error", seg, false, "image size error", img,
                true, "ok", clean, false, "net", null), results.got);
    }

    @Test
    public void otherCallbacksPassSuccessThroughAndDropTheBodyOnFailure() {
        Results results = new Results();
        BdAiImgRet img = new Gson().fromJson("{\"error_msg\":\"image size error\"}", BdAiImgRet.class);
        // Bodies and callbacks are paired by index; img has an error_msg, yet ImgCallback passes
        // it on as a success, unlike ImgRecogCallback.
        Object[] bodies = {new BdAiOcrIdCardRet(), img, new BdAiOcrBusinessLicenseRet(), new BdAiSpeechRet()};
        BaseApi.IObserverCallback[] callbacks = {new IdCardCallback(results), new ImgCallback(results),
                new BusinessLicenseCallback(results), new SpeechCallback(results)};
        for (int i = 0; i < callbacks.length; i++) {
            // Cleared each round so every pair is checked on its own.
            results.got.clear();
            callbacks[i].onResult(true, "ok", bodies[i]);
            callbacks[i].onResult(false, "net", bodies[i]);
            assertEquals(Arrays.asList(true, "ok", bodies[i], false, "net", null), results.got);
        }
    }

    @Test
    public void commonUtilsHelpersFollowTheirComments() throws Exception {
        // The string goes before the int, so (7, "n=") gives "n=7", and the two-string form wraps
        // the int, giving "[3]".
        assertEquals("n=7", CommonUtils.concatIntString(7, "n="));
        assertEquals("[3]", CommonUtils.concatIntStrings(3, "[", "]"));
        // A null first part prints as null in concat, while concat3 throws NullPointerException.
        assertEquals("nullx", CommonUtils.concat(null, "x"));
        assertThrows(NullPointerException.class, () -> CommonUtils.concat3(null, "a", "b"));
        StringBuilder sb = new StringBuilder("t=");
        assertEquals("t=1.5s", CommonUtils.appendFloatString(sb, 1.5f, "s"));
        assertEquals(110f, CommonUtils.mapRange(15, 10, 2, 100), 0f);

        List<Integer> list = Arrays.asList(1, 2, 3);
        // Counts from the end starting at 1: 1 is the last element and 3 the first of three, while
        // 0 or 4 throw.
        assertEquals(3, CommonUtils.getFromEnd(1, list));
        assertEquals(1, CommonUtils.getFromEnd(3, list));
        assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.getFromEnd(0, list));
        assertThrows(IndexOutOfBoundsException.class, () -> CommonUtils.getFromEnd(4, list));

        // The JSON's int wins when the key exists, else the string is parsed; "a" throws even with
        // the key present, so the default is parsed either way.
        assertEquals(5, CommonUtils.optIntParam("5", new JSONObject(), "x"));
        assertEquals(9, CommonUtils.optIntParam("5", new JSONObject("{\"x\":9}"), "x"));
        assertThrows(NumberFormatException.class, () -> CommonUtils.optIntParam("a", new JSONObject("{\"x\":9}"), "x"));

        CommonUtils.checkArgument(1, "p");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> CommonUtils.checkArgument(0, "p"));
        // Passing 1 returns quietly; 0 throws with a message ending in the parameter name.
        assertTrue(e.getMessage(), e.getMessage().endsWith(", parameter p"));

        List<ObserverWrapper> subscribed = new ArrayList<>();
        PlaybackObserver observer = new PlaybackObserver() { };
        // A method reference serves as the Subscribable, and subscribe must hand it a wrapper
        // holding the very same observer.
        CommonUtils.subscribe(observer, subscribed::add);
        assertSame(observer, subscribed.get(0).observer);
    }

    @Test
    public void namedThreadFactoryNamesThreadsAndSetsPrioritiesByMode() {
        NamedThreadFactory io = new NamedThreadFactory(1, "io");
        Thread first = io.newThread(() -> { });
        Thread second = io.newThread(() -> { });
        // A name is the prefix, a per-factory number, -thread- and a counter that starts at 1 and
        // rises by one per thread.
        assertTrue(first.getName(), first.getName().matches("io\\d+-thread-1"));
        assertEquals(first.getName().replace("-1", "-2"), second.getName());
        // Mode 1 gives priority 1 and non-daemon threads.
        assertEquals(1, first.getPriority());
        assertFalse(first.isDaemon());
        NamedThreadFactory other = new NamedThreadFactory(0, "");
        // Mode 0 with an empty name falls back to the ttdefault- prefix, and two factories get
        // different numbers.
        assertTrue(other.newThread(() -> { }).getName().matches("ttdefault-\\d+-thread-1"));
        assertNotEquals(io.namePrefix.replaceAll("\\D", ""), other.namePrefix.replaceAll("\\D", ""));

        // Modes 0 and 2 depend on the caller's priority (5 stays 5 in mode 0, 8 gives 3 in mode
        // 2), so it is set here and restored in finally for later tests.
        Thread current = Thread.currentThread();
        int priority = current.getPriority();
        try {
            current.setPriority(5);
            assertEquals(5, other.newThread(() -> { }).getPriority());
            current.setPriority(8);
            assertEquals(3, new NamedThreadFactory(2, "x").newThread(() -> { }).getPriority());
        } finally {
            current.setPriority(priority);
        }
        // Mode 7 makes newThread throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new NamedThreadFactory(7, "x").newThread(() -> { }));
    }

    @Test
    public void liveTrackerClampsMinThenMaxAndResetsOnlyOnChange() {
        long unset = C.TIME_UNSET;
        LivePlaybackTracker tracker = new LivePlaybackTracker(1000, 500_000);
        tracker.targetOffsetOverride = 2000;
        // An override alone, with no configured target, leaves the current target unset.
        tracker.updateTargetOffset();
        assertEquals(unset, tracker.currentTargetOffset);

        tracker.configuredTargetOffset = 1000;
        tracker.updateTargetOffset();
        // Once a target is configured, the override of 2000 is used instead of 1000.
        assertEquals(2000, tracker.currentTargetOffset);

        tracker.minOffsetOverride = 5000;
        tracker.maxOffsetOverride = 3000;
        tracker.lastAdjustTime = 7;
        tracker.speedStartTime = 7;
        // A min of 5000 above a max of 3000 ends at 3000, so max is applied last; the change also
        // sets the corrected offset and unsets both timestamps.
        tracker.updateTargetOffset();
        assertArrayEquals(new long[] {3000, 3000, unset, unset}, new long[] {tracker.currentTargetOffset,
                tracker.correctedOffset, tracker.lastAdjustTime, tracker.speedStartTime});

        tracker.lastAdjustTime = 7;
        // The same target again counts as no change, so the timestamp set just before stays.
        tracker.updateTargetOffset();
        assertEquals(7, tracker.lastAdjustTime);
    }
}
