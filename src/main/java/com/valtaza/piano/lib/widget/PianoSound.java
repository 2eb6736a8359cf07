/*
 * Synthesizes piano-like tones and mixes up to eight voices on one background thread into a
 * streaming AudioTrack. play caches each code's tone, adds a voice, starts the thread when none is
 * running and wakes it. The thread loops through mix, which waits while idle and stops once
 * release has cleared mThread, after which the thread releases its track. The voice list, tone
 * cache and mThread are guarded by the instance monitor.
 */
package com.valtaza.piano.lib.widget;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享的钢琴音源：合成音色（衰减的泛音叠加），由一个线程混音后写入 AudioTrack
 */
public class PianoSound implements Runnable {

    private static final int RATE = 22050;
    private static final int MAX_VOICES = 8;
    private static final int CHUNK = 512;
    private static PianoSound sInstance;

    private final SparseArray<short[]> mTones = new SparseArray<>();
    /**
     * 正在发声的音：{code, 已播放的采样数}
     */
    private final List<int[]> mVoices = new ArrayList<>();
    private Thread mThread;

    public static synchronized PianoSound getInstance() {
        if (sInstance == null) {
            sInstance = new PianoSound();
        }
        return sInstance;
    }

    public synchronized void play(int code) {
        if (mTones.get(code) == null) {
            mTones.put(code, makeTone(code));
        }
        // At eight voices the oldest one is dropped to make room.
        if (mVoices.size() >= MAX_VOICES) {
            mVoices.remove(0);
        }
        mVoices.add(new int[]{code, 0});
        if (mThread == null) {
            mThread = new Thread(this, "piano-sound");
            mThread.start();
        }
        // Wakes the mixer if it is waiting inside mix.
        notifyAll();
    }

    /**
     * 停止发声并释放 AudioTrack，下次 play 时重新创建
     */
    public synchronized void release() {
        mVoices.clear();
        // Clearing mThread is the stop signal: the running thread finds it is no longer current
        // and exits, and the next play starts a fresh thread.
        mThread = null;
        notifyAll();
    }

    @Override
    public void run() {
        // The buffer is at least 2048 bytes, four chunks of 16-bit samples.
        int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), CHUNK * 4);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        track.play();
        // Each write carries 512 mono 16-bit samples.
        byte[] out = new byte[CHUNK * 2];
        while (mix(out)) {
            track.write(out, 0, out.length);
        }
        track.release();
    }

    private synchronized boolean mix(byte[] out) {
        while (mVoices.isEmpty() && mThread == Thread.currentThread()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return false;
            }
        }
        // Reached after release, or when a newer thread has replaced this one.
        if (mThread != Thread.currentThread()) {
            return false;
        }
        for (int i = 0; i < CHUNK; i++) {
            int sum = 0;
            for (int[] voice : mVoices) {
                short[] tone = mTones.get(voice[0]);
                if (voice[1] < tone.length) {
                    sum += tone[voice[1]++];
                }
            }
            // Clamped because several voices can add up past 16 bits; one tone alone peaks below
            // about 9000 * (1 + 1/2 + 1/3 + 1/4) ≈ 18750.
            sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
            // Samples are written low byte first, as PCM 16-bit expects.
            out[i * 2] = (byte) sum;
            out[i * 2 + 1] = (byte) (sum >> 8);
        }
        for (int i = mVoices.size() - 1; i >= 0; i--) {
            if (mVoices.get(i)[1] >= mTones.get(mVoices.get(i)[0]).length) {
                mVoices.remove(i);
            }
        }
        return true;
    }

    /**
     * 1.5 秒的音：基频加三个泛音，高次泛音衰减更快，开头 5ms 渐入
     */
    private static short[] makeTone(int code) {
        // Equal temperament from code 69 at 440 Hz, so code 81 gives 880 Hz.
        double freq = 440 * Math.pow(2, (code - 69) / 12.0);
        short[] tone = new short[RATE * 3 / 2];
        for (int i = 0; i < tone.length; i++) {
            double t = (double) i / RATE;
            double v = 0;
            // Partials at or above the 11025 Hz Nyquist limit are skipped; C8 at about 4186 Hz
            // keeps only the first two.
            for (int h = 1; h <= 4 && freq * h < RATE / 2; h++) {
                v += Math.sin(2 * Math.PI * freq * h * t) * Math.exp(-t * (2 + h)) / h;
            }
            tone[i] = (short) (v * Math.min(1, t * 200) * 9000);
        }
        return tone;
    }
}
