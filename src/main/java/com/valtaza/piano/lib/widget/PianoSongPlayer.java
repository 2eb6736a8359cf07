/*
 * Shows a PianoKeyBoard in the bottom third, with falling-note bars drawn above it for song
 * training. noteOn and noteOff add and close FallingNote records under the mNotes lock from
 * another thread, then post work to the UI thread. tick lights a key when its note lands
 * FALL_DURATION after noteOn, plays it in APPRECIATE mode, and drops the note FALL_DURATION after
 * noteOff. Presses on the keyboard are matched to notes near their landing time to count hits for
 * getScore. The keyboard is exposed only after the first layout with a nonzero width.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 曲目训练视图：下方是键盘，音符从上方落到琴键上。
 * 欣赏模式下音符落到琴键时自动发声；练习模式下用户在音符落下时按键得分。
 * noteOn/noteOff 在 MIDI 线程调用。
 */
public class PianoSongPlayer extends ViewGroup {

    /**
     * A bar takes 3000 ms to fall from the top to the keyboard, and its tail takes as long after
     * noteOff.
     */
    private static final long FALL_DURATION = 3000;
    /**
     * 练习模式下按键可以提前或延后的时间
     */
    private static final long HIT_TOLERANCE = 200;

    /**
     * Times are SystemClock.uptimeMillis values; end stays Long.MAX_VALUE until noteOff, meaning
     * the note is still held.
     */
    private static class FallingNote {
        int code;
        long start;
        long end = Long.MAX_VALUE;
        boolean landed;
        boolean hit;
    }

    private final PianoKeyBoard mKeyBoard;
    private final List<FallingNote> mNotes = new ArrayList<>();
    /**
     * Counts every note since the last first noteOn, unlike mNotes, which loses notes as they
     * finish; both counters are guarded by the mNotes lock.
     */
    private int mNoteCount;
    private int mHitCount;
    private PianoMode mMode = PianoMode.APPRECIATE;
    private boolean mReleaseSoundWhenDetachWindow = true;
    /**
     * Set on the first layout with a nonzero width; it gates getPianoKeyBoard and the load
     * callback.
     */
    private boolean mLoaded;
    private OnKeyBoardLoadListener mAddPianoListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * A single Runnable instance lets removeCallbacks cancel a pending tick, so the posts from
     * each noteOn never start parallel loops.
     */
    private final Runnable mTick = this::tick;

    public PianoSongPlayer(Context context) {
        this(context, null);
    }

    public PianoSongPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mKeyBoard = new PianoKeyBoard(context);
        // Presses go to onKeyDown for scoring; the keyboard itself plays their sound.
        mKeyBoard.setKeyListener(this::onKeyDown);
        addView(mKeyBoard);
    }

    public PianoMode getMode() {
        return mMode;
    }

    public void setMode(PianoMode mode) {
        mMode = mode;
    }

    public void setReleaseSoundWhenDetachWindow(boolean release) {
        mReleaseSoundWhenDetachWindow = release;
    }

    public void setPianoMoveListener(OnKeyBoardScaleListener listener) {
        mKeyBoard.mMoveListener = listener;
    }

    public void setAddPianoListener(OnKeyBoardLoadListener listener) {
        mAddPianoListener = listener;
        // A listener set after layout is called at once, so it fires whether it is set before or
        // after loading.
        if (mLoaded && listener != null) {
            listener.onLoaded(mKeyBoard);
        }
    }

    /**
     * @return 键盘，布局完成之前为 null
     */
    public PianoKeyBoard getPianoKeyBoard() {
        return mLoaded ? mKeyBoard : null;
    }

    /**
     * @return 音符从出现到落到琴键上的毫秒数
     */
    public long getNoteFallDuration() {
        return FALL_DURATION;
    }

    /**
     * @return 练习得分：按中的音符占全部音符的百分比
     */
    public int getScore() {
        synchronized (mNotes) {
            // Integer percent rounded down: 7 hits out of 9 notes give 77, and the score is 0
            // before any note.
            return mNoteCount == 0 ? 0 : mHitCount * 100 / mNoteCount;
        }
    }

    /**
     * Called from the MIDI thread; the start time is taken before the lock.
     */
    public void noteOn(int note, long tick, boolean first) {
        FallingNote fallingNote = new FallingNote();
        fallingNote.code = note;
        fallingNote.start = SystemClock.uptimeMillis();
        synchronized (mNotes) {
            // A first note starts a new song: the keys of leftover notes are turned off and the
            // counters reset. lightKey works off the UI thread through postInvalidate.
            if (first) {
                for (FallingNote n : mNotes) {
                    mKeyBoard.lightKey(n.code, false);
                }
                mNotes.clear();
                mNoteCount = 0;
                mHitCount = 0;
            }
            mNotes.add(fallingNote);
            mNoteCount++;
        }
        // checkMoveTo and tick touch views, so they are posted to the UI thread.
        post(() -> mKeyBoard.checkMoveTo(note));
        post(mTick);
    }

    public void noteOff(int note, long tick) {
        synchronized (mNotes) {
            for (FallingNote n : mNotes) {
                // Closes the oldest still-open note with this code, so repeated notes close in
                // order.
                if (n.code == note && n.end == Long.MAX_VALUE) {
                    n.end = SystemClock.uptimeMillis();
                    break;
                }
            }
        }
    }

    private void onKeyDown(int code) {
        long now = SystemClock.uptimeMillis();
        synchronized (mNotes) {
            for (FallingNote n : mNotes) {
                // A press counts from 200 ms before landing until 200 ms after the tail reaches
                // the keyboard. A note started at t=0 and ended at t=500 can be hit from 2800 to
                // 3700 ms. Each press scores at most one unhit note.
                if (n.code == code && !n.hit && now >= n.start + FALL_DURATION - HIT_TOLERANCE
                        && (n.end == Long.MAX_VALUE || now <= n.end + FALL_DURATION + HIT_TOLERANCE)) {
                    n.hit = true;
                    mHitCount++;
                    break;
                }
            }
        }
    }

    /**
     * 音符落到琴键时点亮（欣赏模式下并发声），离开琴键时熄灭并移除
     */
    private void tick() {
        // Pending ticks are dropped first because noteOn posts mTick on every call.
        removeCallbacks(mTick);
        long now = SystemClock.uptimeMillis();
        boolean more;
        synchronized (mNotes) {
            Iterator<FallingNote> it = mNotes.iterator();
            while (it.hasNext()) {
                FallingNote n = it.next();
                // Landing matches the moment the bar's bottom reaches the keyboard in onDraw.
                if (!n.landed && now >= n.start + FALL_DURATION) {
                    n.landed = true;
                    mKeyBoard.lightKey(n.code, true);
                    if (mMode == PianoMode.APPRECIATE) {
                        PianoSound.getInstance().play(n.code);
                    }
                }
                // A held note stays lit; it is removed only once its tail has fallen FALL_DURATION
                // past noteOff.
                if (n.landed && n.end != Long.MAX_VALUE && now >= n.end + FALL_DURATION) {
                    mKeyBoard.lightKey(n.code, false);
                    it.remove();
                }
            }
            more = !mNotes.isEmpty();
        }
        invalidate();
        if (more) {
            // Repeats about every 16 ms while notes remain; the next noteOn restarts the loop once
            // the list has emptied.
            postDelayed(mTick, 16);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        // The keyboard gets the full width and a third of the height.
        mKeyBoard.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h / 3, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Pins the keyboard to the bottom edge in local coordinates.
        mKeyBoard.layout(0, b - t - mKeyBoard.getMeasuredHeight(), r - l, b - t);
        if (!mLoaded && r > l) {
            mLoaded = true;
            if (mAddPianoListener != null) {
                mAddPianoListener.onLoaded(mKeyBoard);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing the shared PianoSound stops every voice for all its users;
        // setReleaseSoundWhenDetachWindow(false) skips that.
        removeCallbacks(mTick);
        if (mReleaseSoundWhenDetachWindow) {
            PianoSound.getInstance().release();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF263238);
        float fall = mKeyBoard.getTop();
        long now = SystemClock.uptimeMillis();
        synchronized (mNotes) {
            for (FallingNote n : mNotes) {
                mKeyBoard.getKeyBounds(n.code, mRect);
                // The bottom grows with the time since noteOn and stops at the keyboard top. The
                // top stays 0 while the note is held, then falls from noteOff, so the bar's length
                // tracks how long it was held: held 500 ms with a 600 px fall gives a 100 px bar.
                mRect.bottom = Math.min(fall, (now - n.start) * fall / FALL_DURATION);
                mRect.top = n.end == Long.MAX_VALUE ? 0 : Math.max(0, (now - n.end) * fall / FALL_DURATION);
                // Skips bars whose tail has already passed the keyboard.
                if (mRect.top < mRect.bottom) {
                    mPaint.setColor(n.hit ? Color.GREEN : StaffConst.isWhite(n.code) ? 0xFFFFB300 : 0xFFE65100);
                    canvas.drawRoundRect(mRect, 6, 6, mPaint);
                }
            }
        }
    }
}
