/*
 * Tests the recorder singleton against a Robolectric microphone that fills each read with the byte
 * 7 after a 10 ms pause. setUp clears the singleton, so every test gets a fresh, prepared
 * instance. tearDown stops it and removes the fake source. One test checks the listener states,
 * the output path and the WAV file, and the other checks the minimum-duration rule.
 */
package com.valtaza.media.recorder;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    private AudioRecorder recorder;

    @Before
    public void setUp() {
        // a microphone that delivers a buffer of samples every 10 ms
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    // Pacing the reads makes the recorded length follow wall time. An interrupt
                    // returns 0 bytes read.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Only the requested range is filled, so every sample byte is 7, which the last
                // byte of the file is checked against.
                Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        // Clearing the static instance keeps a path, duration or listeners from an earlier test
        // out of this one.
        AudioRecorder.sInstance = null;
        recorder = AudioRecorder.getInstance();
        recorder.prepare();
    }

    @After
    public void tearDown() {
        // The first test has already stopped the recorder, so stop must also work on a stopped
        // recorder.
        recorder.stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordsTheMicrophoneIntoAWavFile() throws Exception {
        List<RecorderState> states = new ArrayList<>();
        recorder.addListener(states::add);
        recorder.start();
        assertEquals(RecorderState.RECORDING, recorder.state);
        assertEquals(new File(recorder.getRecordDir()), new File(recorder.recordPath).getParentFile());
        Thread.sleep(200);
        recorder.stop();
        // The second stop must not report IDLE again: exactly two states are expected.
        recorder.stop();
        assertEquals(Arrays.asList(RecorderState.RECORDING, RecorderState.IDLE), states);
        assertTrue(recorder.duration >= 200);

        byte[] wav = Files.readAllBytes(new File(recorder.recordPath).toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals("WAVE", new String(wav, 8, 4));
        // In a 44-byte WAV header, offset 24 holds the sample rate and offset 40 the data size.
        // For example, a 10044-byte file must hold 10000 there.
        assertEquals(44100, header.getInt(24));
        assertEquals(wav.length - 44, header.getInt(40));
        // 200 ms of reads at 10 ms each gives about 20 buffers, well over 1000 bytes.
        assertTrue(wav.length > 1000);
        assertEquals(7, wav[wav.length - 1]);
    }

    @Test
    public void tooShortARecordingHasNotReachedTheMinimum() throws Exception {
        // 150 ms is not reached before start, nor right after it, but is after 200 ms of
        // recording.
        recorder.minDuration = 150;
        assertFalse(recorder.reachedMinDuration());
        recorder.start();
        assertFalse(recorder.reachedMinDuration());
        Thread.sleep(200);
        assertTrue(recorder.reachedMinDuration());
    }
}
