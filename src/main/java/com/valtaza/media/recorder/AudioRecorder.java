/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz into a new WAV file in the record
 * folder. start opens the file behind a zeroed 44-byte header and starts an AudioRecord plus a
 * thread that appends samples while state is RECORDING. stop sets IDLE, waits for that thread to
 * fill in the header and close the file, then releases the recorder. Each start and stop posts the
 * new state to the listeners.
 */
package com.valtaza.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 录音：把麦克风的PCM（单声道16位）写进录音目录里一个以时间命名的WAV文件
 */
public class AudioRecorder {

    /**
     * Mono 16-bit samples take 44100 × 2 = 88200 bytes per second, which is the byte rate written
     * in the header.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int HEADER_SIZE = 44;

    public static AudioRecorder sInstance;

    public final List<RecorderListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * 最短录音时长（毫秒）
     */
    public long minDuration;
    /**
     * 当前或上一次录音的文件
     */
    public String recordPath;
    /**
     * start and stop write this and the writing thread polls it; volatile makes the change to IDLE
     * visible so that thread leaves its loop.
     */
    public volatile RecorderState state = RecorderState.IDLE;
    /**
     * 已停止的录音时长（毫秒）；录音中的时长是 duration + 现在 - startTime
     */
    public long duration;
    public long startTime;

    private AudioRecord audioRecord;
    private Thread recordThread;

    public static AudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecorder();
        }
        return sInstance;
    }

    /**
     * getExternalFilesDir can return null, and then internal storage is used instead. start needs
     * this folder to exist; if it doesn't, opening the file fails and start returns without
     * recording.
     */
    public String getRecordDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        return new File(dir != null ? dir : Utils.getApp().getFilesDir(), "record").getPath();
    }

    public void prepare() {
        FileUtils.createOrExistsDir(getRecordDir());
    }

    public void addListener(RecorderListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RecorderListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (state == RecorderState.RECORDING) {
            return;
        }
        long now = System.currentTimeMillis();
        // The name is the start time to the second. A second start within the same second gets the
        // same path, and setLength(0) empties that file before it is reused.
        String path = getRecordDir() + File.separator + TimeUtils.millis2String(now, "yyyyMMdd_HHmmss") + ".wav";
        RandomAccessFile file;
        try {
            file = new RandomAccessFile(path, "rw");
            file.setLength(0);
            file.write(new byte[HEADER_SIZE]);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        record.startRecording();
        audioRecord = record;
        recordPath = path;
        startTime = now;
        duration = 0;
        // state must be set before the thread starts, because writePcm loops only while it is
        // RECORDING; set later, the thread could exit at once.
        state = RecorderState.RECORDING;
        recordThread = new Thread(() -> writePcm(record, file, bufferSize), "AudioRecorder");
        recordThread.start();
        notifyListeners();
    }

    /**
     * 停止录音并写完WAV文件；没有在录音时什么也不做
     */
    public void stop() {
        if (state == RecorderState.IDLE) {
            return;
        }
        // IDLE is set before join so that the writing thread leaves its loop; joining first would
        // wait forever.
        state = RecorderState.IDLE;
        // start resets duration to 0, so this holds the length of the last recording; for example,
        // a stop 3500 ms after start gives 3500.
        duration += System.currentTimeMillis() - startTime;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        notifyListeners();
    }

    /**
     * Always false when not recording. For example, with minDuration 1000 and 1200 ms since start,
     * 0 + 1200 >= 1000 gives true.
     */
    public boolean reachedMinDuration() {
        return state == RecorderState.RECORDING
                && duration + System.currentTimeMillis() - startTime >= minDuration;
    }

    private void writePcm(AudioRecord record, RandomAccessFile file, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try {
            while (state == RecorderState.RECORDING) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    file.write(buffer, 0, read);
                }
            }
            // The data size is whatever follows the header. For example, 2 s of audio is 176400
            // bytes, so the RIFF size field is 36 + 176400 = 176436.
            int dataSize = (int) file.length() - HEADER_SIZE;
            ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                    .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                    .putShort((short) 1).putShort((short) 1) // PCM, mono
                    .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
            file.seek(0);
            file.write(header.array());
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void notifyListeners() {
        // state is read now rather than inside the posted task, so listeners see the state of this
        // change even if another change follows before the main thread runs.
        RecorderState current = state;
        ThreadUtils.runOnUiThread(() -> {
            for (RecorderListener listener : listeners) {
                listener.onStateChanged(current);
            }
        });
    }
}
