/*
 * Draws a miniature of all 52 white keys with a translucent window whose width is the visible
 * fraction of the keyboard, and lets the user drag that window to move the keyboard. The window
 * mirrors PianoKeyBoard's state: setRatioKeyCountInScreen and moveTo place it without notifying,
 * while a drag reports each clamped change through the OnKeyBoardScrollListener.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 整个键盘的缩略条，窗口宽度是键盘可见部分的比例，拖动窗口移动键盘
 */
public class PianoSeekBar extends View {

    private float mRatio = 1f;
    /**
     * 窗口左端的位置（0..1 - mRatio）
     */
    private float mPosition;
    private float mLastX;
    private OnKeyBoardScrollListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PianoSeekBar(Context context) {
        this(context, null);
    }

    public PianoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressChangeListener(OnKeyBoardScrollListener listener) {
        mListener = listener;
    }

    /**
     * 窗口宽度改变时中心保持不动（与键盘 setKeyCount 一致）
     */
    public void setRatioKeyCountInScreen(float ratio) {
        float center = mPosition + mRatio / 2;
        mRatio = Math.max(0, Math.min(1, ratio));
        moveTo(center - mRatio / 2);
    }

    /**
     * 放置窗口，不通知监听器
     */
    public void moveTo(float position) {
        // Keeps the whole window inside the bar.
        mPosition = Math.max(0, Math.min(1 - mRatio, position));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
            float old = mPosition;
            // Dividing the pixel delta by the width gives a fraction of the bar, the same unit
            // PianoKeyBoard.move expects.
            moveTo(mPosition + (event.getX() - mLastX) / getWidth());
            // The delta is reported after clamping, so the keyboard is never pushed further than
            // the window actually moved.
            if (mPosition != old && mListener != null) {
                mListener.onScroll(mPosition - old);
            }
        }
        // mLastX updates on every event, including the down, so the first move is measured from
        // the touch point.
        mLastX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setColor(Color.BLACK);
        float keyWidth = (float) w / PianoKeyBoard.MAX_KEY_COUNT;
        for (int i = 0; i < PianoKeyBoard.MAX_KEY_COUNT - 1; i++) {
            // step numbers C..B as 0..6, starting at 5 for A0; no black key follows E (2) or B
            // (6). Each black rectangle spans 0.7..1.3 of a white key, like the black keys in
            // PianoKeyBoard.
            int step = (i + 5) % 7;
            if (step != 2 && step != 6) {
                canvas.drawRect((i + 0.7f) * keyWidth, 0, (i + 1.3f) * keyWidth, h * 0.6f, mPaint);
            }
        }
        mPaint.setColor(0x661E88E5);
        canvas.drawRect(mPosition * w, 0, (mPosition + mRatio) * w, h, mPaint);
    }
}
