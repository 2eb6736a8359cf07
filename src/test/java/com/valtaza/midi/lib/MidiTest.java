/*
 * Covers the MIDI library: parsing standard MIDI files built in memory, playing them in real time
 * through MidiProcessor, the song lists shipped in assets, and the stored list of imported songs.
 * midi() writes a header with 96 ticks per quarter and one track chunk per int array. describe()
 * and Log turn parsed or played events into strings that are compared against expected text.
 * Playback tests register a Log, wait on its latch until onStop, then inspect the lines. Timing
 * follows FAST's tempo unless a track changes it.
 */
package com.valtaza.midi.lib;

import static org.junit.Assert.*;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.event.Tempo;
import com.valtaza.midi.lib.mid.util.MidiEventListener;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stark.common.basic.utils.AssetUtil;

@RunWith(RobolectricTestRunner.class)
public class MidiTest {

    /** tempo 100000 us per quarter: at resolution 96, 96 ticks last 100 ms */
    private static final int[] FAST = {0, 0xFF, 0x51, 3, 0x01, 0x86, 0xA0};

    private static MidiFile midi(int format, int[]... tracks) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Length 6, format, track count and resolution are 16-bit big-endian with a zero high
        // byte, so format and track count must stay below 256.
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, (byte) format, 0, (byte) tracks.length, 0, 96});
        for (int[] track : tracks) {
            // The chunk length is written in one byte, so each track array must stay under 256
            // values. No end-of-track is added here, and several tests leave it out.
            out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.length});
            for (int b : track) {
                // write(int) keeps the low 8 bits, so values like 0x90 go in as single bytes.
                out.write(b);
            }
        }
        return new MidiFile(new ByteArrayInputStream(out.toByteArray()));
    }

    private static int[] cat(int[]... parts) {
        // Joins the arrays in order, used to put FAST in front of a track's own events.
        return Arrays.stream(parts).flatMapToInt(Arrays::stream).toArray();
    }

    private static String describe(List<MidiEvent> events) {
        StringBuilder sb = new StringBuilder();
        for (MidiEvent e : events) {
            // Gives text like "NoteOn60@0", or just the class name and tick, as in "Tempo@0", for
            // events that are not notes.
            sb.append(e.getClass().getSimpleName()).append(e instanceof NoteEvent ? ((NoteEvent) e).getNoteValue() : "")
                    .append('@').append(e.getTick()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Logs what a processor reports. */
    private static class Log implements MidiEventListener {
        /**
         * Synchronized because the processor calls the listener from its own thread while the test
         * reads the lists.
         */
        final List<String> lines = Collections.synchronizedList(new ArrayList<>());
        volatile CountDownLatch stopped = new CountDownLatch(1);
        final List<Long> at = Collections.synchronizedList(new ArrayList<>());

        public void onStart(boolean fromBeginning) {
            lines.add("start " + fromBeginning);
        }

        public void onEvent(MidiEvent event, long ms) {
            // Wall-clock milliseconds of each event, used to check that the processor really waits
            // between events.
            at.add(System.nanoTime() / 1000000L);
            lines.add((event instanceof NoteEvent ? ((NoteEvent) event).getNoteValue() : "tempo") + "@" + ms);
        }

        public void onStop(boolean finished) {
            lines.add("stop " + finished);
            stopped.countDown();
        }

        void await() throws InterruptedException {
            assertTrue(stopped.await(5, TimeUnit.SECONDS));
            // A new latch after each wait lets the same Log be awaited for the next run. The field
            // is volatile so the playing thread counts down the new latch.
            stopped = new CountDownLatch(1);
        }
    }

    @Test
    public void readsTracksSkippingMetaAndSysex() throws Exception {
        // Track 0 holds FAST, a 3-byte sysex, a text meta and an end of track, and only the Tempo
        // survives. Delta 0x60 puts the note-off at tick 96.
        MidiFile file = midi(1, cat(FAST, new int[]{0, 0xF0, 3, 0x7E, 0x7F, 0xF7, 0, 0xFF, 1, 2, 'h', 'i', 0, 0xFF, 0x2F, 0}),
                new int[]{0, 0x90, 60, 64, 0x60, 0x80, 60, 64, 0, 0xFF, 0x2F, 0});
        assertEquals(2, file.getTrackCount());
        assertEquals(96, file.getResolution());
        assertEquals(100000, ((Tempo) file.getTracks().get(0).get(0)).getMpqn());
        assertEquals("Tempo@0", describe(file.getTracks().get(0)));
        assertEquals("NoteOn60@0 NoteOff60@96", describe(file.getTracks().get(1)));
    }

    @Test
    public void runningStatusReusesTheLastStatus() throws Exception {
        // "0, 62, 64" has no status byte, so it reuses note-on. The program change 0xC0 5 is not
        // kept, and deltas of 0x10 give ticks 16 and 32.
        MidiFile file = midi(0, new int[]{0, 0x90, 60, 64, 0, 62, 64, 0, 0xC0, 5, 0x10, 0x90, 64, 64, 0x10, 65, 64});
        assertEquals("NoteOn60@0 NoteOn62@0 NoteOn64@16 NoteOn65@32", describe(file.getTracks().get(0)));
    }

    @Test
    public void noteOnWithVelocityZeroIsNoteOff() throws Exception {
        // This running-status note-on has velocity 0, so the parser turns it into a NoteOff at
        // tick 96.
        MidiFile file = midi(0, new int[]{0, 0x90, 60, 64, 0x60, 60, 0});
        assertTrue(file.getTracks().get(0).get(1) instanceof NoteOff);
        assertEquals("NoteOn60@0 NoteOff60@96", describe(file.getTracks().get(0)));
    }

    @Test
    public void playsAllTracksInTimeOrderToTheRegisteredClass() throws Exception {
        // Note-ons fall at ticks 0 and 192 in track 0 and at 96 in track 1. At 100 ms per 96
        // ticks, that is 0, 100 and 200 ms, merged in time order. Velocity-0 offs are not
        // reported, since only NoteOn is registered.
        MidiProcessor processor = new MidiProcessor(midi(1,
                cat(FAST, new int[]{0, 0x90, 60, 64, 0x60, 60, 0, 0x60, 64, 64, 0x60, 64, 0}),
                new int[]{0x60, 0x90, 62, 64, 0x30, 62, 0}));
        Log log = new Log();
        processor.registerEventListener(log, NoteOn.class);
        processor.start();
        // Only one start line is expected, so a start while already playing is ignored.
        processor.start();
        log.await();
        assertEquals("[start true, 60@0, 62@100, 64@200, stop true]", log.lines.toString());
    }

    @Test
    public void tempoChangesTheTiming() throws Exception {
        MidiProcessor processor = new MidiProcessor(midi(0,
                cat(FAST, new int[]{0, 0x90, 60, 64, 0x60, 0xFF, 0x51, 3, 0x06, 0x1A, 0x80, 0x60, 0x90, 62, 64})));
        Log log = new Log();
        processor.registerEventListener(log, NoteOn.class);
        processor.start();
        log.await();
        // 96 ticks at 100 ms a quarter, then 96 ticks at 400 ms a quarter
        assertEquals("[start true, 60@0, 62@500, stop true]", log.lines.toString());
        // The real gap between the two notes must be close to the 500 ms timeline, not only
        // labelled so.
        assertTrue(log.at.get(1) - log.at.get(0) >= 450);
    }

    @Test
    public void stopFromAListenerPausesAndStartResumes() throws Exception {
        MidiProcessor processor = new MidiProcessor(midi(0,
                cat(FAST, new int[]{0, 0x90, 60, 64, 0x60, 62, 64, 0x60, 64, 64, 0x60, 65, 64})));
        // Stops from inside the callback at the 62 note, which plays at 100 ms.
        Log log = new Log() {
            @Override
            public void onEvent(MidiEvent event, long ms) {
                super.onEvent(event, ms);
                if (ms == 100) {
                    processor.stop();
                }
            }
        };
        // Registering MidiEvent also reports the tempo event, as "tempo@0".
        processor.registerEventListener(log, MidiEvent.class);
        processor.start();
        log.await();
        // The pause shows that nothing more arrives after stop.
        Thread.sleep(300);
        assertEquals("[start true, tempo@0, 60@0, 62@100, stop false]", log.lines.toString());
        processor.start();
        log.await();
        // The first run left five lines. Resuming reports start false and carries on at 64@200
        // without replaying earlier events.
        assertEquals("[start false, 64@200, 65@300, stop true]", log.lines.subList(5, 9).toString());

        log.lines.clear();
        processor.start();
        Thread.sleep(50);
        // A reset 50 ms in, when only tick-0 events have played, ends the run with stop false. The
        // next start begins again from the top with start true.
        processor.reset();
        log.await();
        processor.unregisterAllEventListeners();
        processor.registerEventListener(log, NoteOn.class);
        processor.start();
        log.await();
        // After re-registering for NoteOn only, the tempo line disappears, and the listener's own
        // stop at 100 ms ends the run with stop false again.
        assertEquals("[start true, tempo@0, 60@0, stop false, start true, 60@0, 62@100, stop false]",
                log.lines.toString());
    }

    @Test
    public void shippedSongsAreListedByCategoryAndOpenFromAssets() throws Exception {
        List<List<MidFileBean>> categories = Arrays.asList(MidFileProvider.getHot(), MidFileProvider.getChildrenSong(),
                MidFileProvider.getClassic(), MidFileProvider.getDance(), MidFileProvider.getMore());
        for (List<MidFileBean> songs : categories) {
            // Every category must hold between 2 and 16 songs.
            assertTrue(songs.size() >= 2 && songs.size() <= 16);
            for (MidFileBean song : songs) {
                assertTrue(song.isAssetFile());
                assertFalse(song.getFileName().endsWith(".mid"));
                // The bean holds an asset URI, which AssetUtil turns into the path that
                // AssetManager.open expects.
                MidiFile file = new MidiFile(RuntimeEnvironment.getApplication().getAssets()
                        .open(AssetUtil.getAssetFilePathFromAssetUri(song.getFileUriStr())));
                assertTrue(file.getTrackCount() > 0 && file.getTracks().get(0).stream().anyMatch(e -> e instanceof NoteOn));
            }
        }
    }

    private static MidImportFileManager restartImports() throws Exception {
        // Clearing the private singleton makes getInstance build a new manager that must reload
        // its list from storage, as after an app restart.
        Field field = MidImportFileManager.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        return MidImportFileManager.getInstance();
    }

    /**
     * The name and the URI are both set to the same string.
     */
    private static MidFileBean bean(String uri) {
        MidFileBean bean = new MidFileBean();
        bean.setFileName(uri);
        bean.setFileUriStr(uri);
        return bean;
    }

    @Test
    public void importedSongsSurviveARestart() throws Exception {
        MidFileBean a = bean("content://test/a.mid"), b = bean("content://test/b.mid");
        restartImports().addMidFileBeans(Arrays.asList(a, b));
        // The reloaded list must still equal [a, b], so adding a second bean with a's URI does not
        // store it twice.
        restartImports().addMidFileBeans(Arrays.asList(bean(a.getFileUriStr())));
        assertEquals(Arrays.asList(a, b), restartImports().getFileBeanList());
        // Beans with content URIs do not count as asset files.
        assertFalse(a.isAssetFile());

        // Deleting uses a new bean with a's URI, and after a reload only b is left.
        MidImportFileManager.getInstance().delMidFileBean(bean(a.getFileUriStr()));
        assertEquals(Collections.singletonList(b), restartImports().getFileBeanList());
    }
}
