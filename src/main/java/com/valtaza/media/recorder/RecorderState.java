/*
 * The two recorder states; writePcm keeps writing only while RECORDING.
 */
package com.valtaza.media.recorder;

/**
 * 录音状态
 */
public enum RecorderState {
    IDLE,
    RECORDING
}
