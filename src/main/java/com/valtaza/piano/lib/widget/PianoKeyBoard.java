/*
 * Draws a scrollable, zoomable 88-key keyboard and turns touches into key presses, which sound
 * through the shared PianoSound and reach an OnPianoKeyListener. Positions are kept in white-key
 * units: mOffset is the white key at the left edge and mKeyCount is the number of white keys
 * across the width. Each key's bounds come from whiteIndex, keyLeft and keySpan, scaled by
 * keyWidth. move and checkMoveTo clamp the offset and report the new position to mMoveListener,
 * while setKeyCount keeps the center and stays silent. A key shows as lit either through lightKey
 * or while a touch pointer recorded in mPressed holds it.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向钢琴键盘（88键 A0..C8）：屏幕上显示 keyCount 个白键，可左右移动，按下琴键发声
 */
public class PianoKeyBoard extends View {

    /**
     * MIDI codes of A0 and C8, which bound the keys that are drawn and hit-tested.
     */
    public static final int MIN_CODE = 21, MAX_CODE = 108;
    /**
     * MAX_KEY_COUNT equals the 52 white keys from A0 to C8, so zooming fully out shows the whole
     * keyboard; MIN_KEY_COUNT is one octave of white keys.
     */
    public static final int MIN_KEY_COUNT = 7, MAX_KEY_COUNT = 52;
    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    private int mKeyCount = 14;
    /**
     * 屏幕左端是第几个白键（可为小数）
     */
    private float mOffset = (MAX_KEY_COUNT - mKeyCount) / 2f;
    /**
     * Indexed directly by MIDI code 0..127, so lightKey only needs a range check.
     */
    private final boolean[] mLit = new boolean[128];
    /**
     * 触点 id -> 按下的琴键
     */
    private final SparseIntArray mPressed = new SparseIntArray();
    private OnPianoKeyListener mKeyListener;
    /**
     * Package-private so PianoSongPlayer can attach its listener; only moveOffsetTo notifies it.
     */
    OnKeyBoardScaleListener mMoveListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Octave numbers follow the MIDI convention: code 60 gives NAMES[0] "C" and 60 / 12 - 1 = 4,
     * so "C4"; code 21 gives "A0".
     */
    public static String getNoteName(int code) {
        return NAMES[code % 12] + (code / 12 - 1);
    }

    public void setKeyListener(OnPianoKeyListener listener) {
        mKeyListener = listener;
    }

    public int getKeyCount() {
        return mKeyCount;
    }

    /**
     * 超出 MIN_KEY_COUNT..MAX_KEY_COUNT 时不变；可见部分的中心保持不动。
     * 不通知移动监听器：调用者随后用 setRatioKeyCountInScreen 同步缩略条，它同样保持中心
     */
    public void setKeyCount(int keyCount) {
        // An unchanged count also returns early, so no redraw happens.
        if (keyCount < MIN_KEY_COUNT || keyCount > MAX_KEY_COUNT || keyCount == mKeyCount) {
            return;
        }
        // Example: with offset 19 and 14 keys the center is white key 26; switching to 20 keys
        // requests offset 16, which setOffset then clamps to 0..32.
        float center = mOffset + mKeyCount / 2f;
        mKeyCount = keyCount;
        setOffset(center - keyCount / 2f);
    }

    public float getRatioKeyCountInScreen() {
        return (float) mKeyCount / MAX_KEY_COUNT;
    }

    /**
     * @return 可见部分左端在整个键盘中的位置（0..1）
     */
    public float getPosition() {
        return mOffset / MAX_KEY_COUNT;
    }

    /**
     * @param distance 移动的距离，占整个键盘长度的比例
     */
    public void move(float distance) {
        // distance is a fraction of the whole keyboard, so 0.1 shifts the view by 5.2 white keys.
        moveOffsetTo(mOffset + distance * MAX_KEY_COUNT);
    }

    /**
     * 琴键不完全在屏幕内时移动键盘，使它位于中间
     */
    public void checkMoveTo(int code) {
        float left = keyLeft(code);
        float right = left + keySpan(code);
        // Moves only when the key sticks out: with offset 19 and 14 keys, C4 (white index 23..24)
        // stays where it is.
        if (left < mOffset || right > mOffset + mKeyCount) {
            moveOffsetTo((left + right) / 2 - mKeyCount / 2f);
        }
    }

    /**
     * 点亮或熄灭琴键，可在任意线程调用
     */
    public void lightKey(int code, boolean light) {
        // The write plus postInvalidate touch no view state directly, which is what lets other
        // threads call this.
        if (code >= 0 && code < mLit.length) {
            mLit[code] = light;
            postInvalidate();
        }
    }

    private void moveOffsetTo(float offset) {
        // The listener receives the clamped position, not the requested one.
        setOffset(offset);
        if (mMoveListener != null) {
            mMoveListener.onScale(getPosition());
        }
    }

    private void setOffset(float offset) {
        // Clamping keeps the view inside 0..MAX_KEY_COUNT - mKeyCount; invalidate needs the UI
        // thread, unlike lightKey.
        mOffset = Math.max(0, Math.min(MAX_KEY_COUNT - mKeyCount, offset));
        invalidate();
    }

    /**
     * 第几个白键（黑键算作它左边的白键）
     */
    static int whiteIndex(int code) {
        // Counts white keys from A0. For A0 (21): n = 9, (9 + 1) / 2 - 5 = 0. For C8 (108): 8 * 7
        // + 0 - 5 = 51. A black key rounds down, so C# (step 1) shares C's index.
        int n = code - 12;
        int step = n % 12;
        return n / 12 * 7 + (step + (step > 4 ? 1 : 0)) / 2 - 5;
    }

    /**
     * 琴键左端是第几个白键（可为小数）：黑键从它左边白键的 0.7 处起
     */
    private static float keyLeft(int code) {
        return whiteIndex(code) + (StaffConst.isWhite(code) ? 0 : 0.7f);
    }

    /**
     * 琴键宽几个白键：黑键宽 0.6 个
     */
    private static float keySpan(int code) {
        return StaffConst.isWhite(code) ? 1 : 0.6f;
    }

    private float keyWidth() {
        return (float) getWidth() / mKeyCount;
    }

    /**
     * 琴键在本视图中的左右边界（top、bottom 为键盘高度）
     */
    void getKeyBounds(int code, RectF out) {
        float w = keyWidth();
        float left = (keyLeft(code) - mOffset) * w;
        // Black keys cover only the top 62% of the height, so a touch lower down falls through to
        // the white key in keyAt.
        out.set(left, 0, left + keySpan(code) * w, StaffConst.isWhite(code) ? getHeight() : getHeight() * 0.62f);
    }

    private int keyAt(float x, float y) {
        // Roughly inverts whiteIndex by scaling the white index under x by 12/7. Index 0 gives
        // round(5 * 12 / 7) = 9, so code 21; the ±3 search below absorbs the rounding error.
        int code = 12 + Math.round(((int) (x / keyWidth() + mOffset) + 5) * 12 / 7f);
        // Black keys are tested first because they overlap the upper parts of the neighboring
        // white keys.
        for (int c = Math.max(MIN_CODE, code - 3); c <= Math.min(MAX_CODE, code + 3); c++) {
            getKeyBounds(c, mRect);
            if (!StaffConst.isWhite(c) && mRect.contains(x, y)) {
                return c;
            }
        }
        for (int c = Math.max(MIN_CODE, code - 3); c <= Math.min(MAX_CODE, code + 3); c++) {
            getKeyBounds(c, mRect);
            // White keys are matched on x alone, since any touch a black key did not claim belongs
            // to the white column under it.
            if (StaffConst.isWhite(c) && x >= mRect.left && x < mRect.right) {
                return c;
            }
        }
        // -1 means no key; onTouchEvent filters it out with code > 0.
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each pointer id keeps its own key in mPressed, so several fingers can hold keys and
        // lifting one releases only its key.
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                int code = keyAt(event.getX(index), event.getY(index));
                if (code > 0) {
                    mPressed.put(id, code);
                    PianoSound.getInstance().play(code);
                    if (mKeyListener != null) {
                        mKeyListener.onPianoKeyDown(code);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mPressed.delete(id);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel brings no further up events, so every held key is dropped.
                mPressed.clear();
                invalidate();
                return true;
            // Returning true for every action keeps the rest of the gesture coming to this view.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only keys near the view: first starts two semitones before the estimated left
        // code, and last spans mKeyCount + 2 white keys' worth of semitones plus two.
        int first = Math.max(MIN_CODE, MIN_CODE + (int) (mOffset * 12 / 7) - 2);
        int last = Math.min(MAX_CODE, first + (mKeyCount + 2) * 12 / 7 + 2);
        float w = keyWidth();
        mPaint.setTextSize(Math.min(w * 0.35f, getHeight() * 0.12f));
        // White keys are drawn in the first pass so the black keys of the second pass paint over
        // their upper parts.
        for (int white = 1; white >= 0; white--) {
            for (int c = first; c <= last; c++) {
                if (StaffConst.isWhite(c) != (white == 1)) {
                    continue;
                }
                getKeyBounds(c, mRect);
                // A key is highlighted when lightKey lit it or when any pointer holds it.
                boolean on = mLit[c] || mPressed.indexOfValue(c) >= 0;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(on ? (white == 1 ? 0xFF8FD3FF : 0xFF1E88E5) : (white == 1 ? Color.WHITE : Color.BLACK));
                canvas.drawRect(mRect, mPaint);
                if (white == 1) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawRect(mRect, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawText(getNoteName(c), mRect.centerX(), mRect.bottom - mPaint.getTextSize(), mPaint);
                }
            }
        }
    }
}
