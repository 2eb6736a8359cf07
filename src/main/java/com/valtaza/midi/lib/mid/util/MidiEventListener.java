package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.event.MidiEvent;

/**
 * MidiProcessor播放时的回调，都在播放线程上调用
 */
public interface MidiEventListener {

    /**
     * @param fromBeginning true：从曲首开始；false：从暂停处继续
     */
    void onStart(boolean fromBeginning);

    /**
     * @param ms 事件在曲中的时间（毫秒）
     */
    void onEvent(MidiEvent event, long ms);

    /**
     * @param finished true：播完了；false：被stop()暂停
     */
    void onStop(boolean finished);
}
