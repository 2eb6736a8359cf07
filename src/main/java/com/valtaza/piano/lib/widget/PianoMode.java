/*
 * Chooses between notes sounding automatically and waiting for the user's presses.
 */
package com.valtaza.piano.lib.widget;

/**
 * 弹奏模式：欣赏（自动弹奏）或练习（用户弹奏）
 */
public enum PianoMode {
    APPRECIATE,
    PRACTICE
}
