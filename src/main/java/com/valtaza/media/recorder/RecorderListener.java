/*
 * Callback the recorder calls after each start and stop with the new state.
 */
package com.valtaza.media.recorder;

/**
 * 录音状态变化，在主线程上回调
 */
public interface RecorderListener {

    void onStateChanged(RecorderState state);
}
