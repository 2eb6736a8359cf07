/*
 * Plays a parsed MIDI file as timed callbacks. The constructor merges all tracks into one
 * tick-sorted list and works out each event's song time into eventMs. start() runs play() on a new
 * thread, which sleeps on this object's monitor until the next event is due and then hands it to
 * each listener whose registered class matches. stop(), reset() and the play thread share running,
 * thread, position, positionMs and startMs under that monitor. Pausing keeps position and
 * positionMs so the next start() resumes, and reset() rewinds both to zero.
 */
package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.Tempo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 在后台线程上按实际时间播放Midi文件：所有音轨的事件按时间合并，按速度事件和分辨率换算成毫秒，
 * 交给为该事件类注册的监听器
 */
public class MidiProcessor {

    /**
     * Microseconds per quarter note used until the first Tempo event. With a resolution of 480,
     * 480 ticks take 480 * 500000 / 1000 / 480 = 500 ms.
     */
    private static final long DEFAULT_MPQN = 500000;

    private final List<MidiEvent> events = new ArrayList<>();
    /**
     * 每个事件在曲中的时间（毫秒）
     */
    private final long[] eventMs;
    /**
     * The map holds one event class per listener, so registering the same listener again replaces
     * its class. The concurrent map lets the play thread iterate while listeners are added or
     * cleared elsewhere, without a ConcurrentModificationException.
     */
    private final Map<MidiEventListener, Class<? extends MidiEvent>> listeners = new ConcurrentHashMap<>();

    private Thread thread;
    private boolean running;
    /**
     * 下一个要发出的事件
     */
    private int position;
    /**
     * 暂停时播到的曲中时间（毫秒）
     */
    private long positionMs;
    /**
     * 曲中0毫秒对应的时钟时间
     */
    private long startMs;

    public MidiProcessor(MidiFile midiFile) {
        for (List<MidiEvent> track : midiFile.getTracks()) {
            events.addAll(track);
        }
        // a stable sort: events at one tick keep their track order
        events.sort((a, b) -> Long.compare(a.getTick(), b.getTick()));
        eventMs = new long[events.size()];
        long tick = 0;
        long mpqn = DEFAULT_MPQN;
        double ms = 0;
        for (int i = 0; i < eventMs.length; i++) {
            MidiEvent event = events.get(i);
            // The span since the previous event is timed at the tempo in force before this event.
            // A Tempo event changes mpqn only after its own time is set, so it governs the ticks
            // after it. Summing in a double and rounding per event keeps rounding error from
            // piling up.
            ms += (event.getTick() - tick) * mpqn / 1000.0 / midiFile.getResolution();
            tick = event.getTick();
            eventMs[i] = Math.round(ms);
            if (event instanceof Tempo) {
                mpqn = ((Tempo) event).getMpqn();
            }
        }
    }

    public void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> eventClass) {
        listeners.put(listener, eventClass);
    }

    public void unregisterAllEventListeners() {
        listeners.clear();
    }

    /**
     * 从曲首或暂停处开始播放；正在播放时什么也不做
     */
    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        // Backdating the clock by positionMs resumes mid-song. Paused at 4000 ms with now() at
        // 100000, startMs becomes 96000, so an event at 4500 ms waits 500 ms.
        startMs = now() - positionMs;
        boolean fromBeginning = position == 0;
        thread = new Thread(() -> play(fromBeginning), "MidiProcessor");
        thread.start();
    }

    /**
     * 暂停；也可以在播放线程的onEvent里调用
     */
    public void stop() {
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            positionMs = now() - startMs;
            // Wakes a play thread sleeping in wait() so it sees running is false and exits now
            // instead of at its next event.
            notifyAll();
        }
        for (MidiEventListener listener : listeners.keySet()) {
            listener.onStop(false);
        }
    }

    /**
     * 停止并回到曲首
     */
    public void reset() {
        stop();
        synchronized (this) {
            position = 0;
            positionMs = 0;
        }
    }

    private void play(boolean fromBeginning) {
        for (MidiEventListener listener : listeners.keySet()) {
            listener.onStart(fromBeginning);
        }
        while (true) {
            MidiEvent event;
            long ms;
            synchronized (this) {
                // stopped, or replaced by a newer start()
                if (!running || thread != Thread.currentThread()) {
                    return;
                }
                if (position == events.size()) {
                    running = false;
                    position = 0;
                    positionMs = 0;
                    break;
                }
                ms = eventMs[position];
                long wait = ms - (now() - startMs);
                if (wait > 0) {
                    try {
                        // wait() releases the monitor, so stop() and start() can run meanwhile.
                        // After any wake-up the loop checks everything again, and an event that is
                        // already late is sent at once.
                        wait(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                event = events.get(position++);
            }
            for (Map.Entry<MidiEventListener, Class<? extends MidiEvent>> entry : listeners.entrySet()) {
                if (entry.getValue().isInstance(event)) {
                    entry.getKey().onEvent(event, ms);
                }
            }
        }
        for (MidiEventListener listener : listeners.keySet()) {
            listener.onStop(true);
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000L;
    }
}
