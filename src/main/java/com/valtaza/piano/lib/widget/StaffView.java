/*
 * Draws a five-line staff with a clef and a row of note heads, and checks pressed keys against the
 * notes in order. setNoteList resets the marks and the current index. pressKey colors the current
 * note green or red, advances only on a right answer and reports to the OnStaffPressKeyListener.
 * The clef follows the current note's isLow, and the optional prompt labels the current note with
 * its name.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 五线谱：按谱号（isLow 为低音谱号，否则高音谱号）画出一组音符，按键时依次判断对错
 */
public class StaffView extends View {

    private static final int MARK_NONE = 0, MARK_RIGHT = 1, MARK_WRONG = 2;
    private static final String CLEF_HIGH = "\uD834\uDD1E", CLEF_LOW = "\uD834\uDD22";

    private List<StaffNote> mNoteList = new ArrayList<>();
    private int[] mMarks = new int[0];
    /**
     * 当前要弹的音符
     */
    private int mSelectedIndex;
    private boolean mShowPrompt;
    private boolean mPrompting;
    private OnStaffPressKeyListener mPressKeyListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();

    public StaffView(Context context) {
        this(context, null);
    }

    public StaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPressKeyListener(OnStaffPressKeyListener listener) {
        mPressKeyListener = listener;
    }

    /**
     * 显示新的音符组，清除对错标记和提示
     */
    public void setNoteList(List<StaffNote> noteList) {
        mNoteList = noteList;
        mMarks = new int[noteList.size()];
        mSelectedIndex = 0;
        mPrompting = false;
        invalidate();
    }

    public void setShowPrompt(boolean showPrompt) {
        mShowPrompt = showPrompt;
        // Turning hints off also hides a hint already shown; turning them on shows nothing until
        // showPrompt is called.
        mPrompting &= showPrompt;
        invalidate();
    }

    /**
     * 开启提示时显示当前音符的音名
     */
    public void showPrompt() {
        if (mShowPrompt && mSelectedIndex < mNoteList.size()) {
            mPrompting = true;
            invalidate();
        }
    }

    /**
     * 用按下的琴键判断当前音符：答对则标绿并前进到下一个，答错则标红；整组答完后不再响应
     */
    public void pressKey(int code) {
        if (mSelectedIndex >= mNoteList.size()) {
            return;
        }
        int index = mSelectedIndex;
        // A wrong key leaves the index where it is, so the same note is retried and a later right
        // press turns its mark green.
        boolean right = mNoteList.get(index).code == code;
        mMarks[index] = right ? MARK_RIGHT : MARK_WRONG;
        if (right) {
            mSelectedIndex++;
        }
        boolean allRight = mSelectedIndex == mNoteList.size();
        invalidate();
        if (mPressKeyListener != null) {
            // With three notes, a wrong press on note 0 reports (0, true, false), and three right
            // presses end with (2, true, true).
            mPressKeyListener.onPressKey(index, !right || allRight, allRight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNoteList.isEmpty()) {
            return;
        }
        // s is a tenth of the height; the staff lines lie at 3s..7s, with 7s the bottom line.
        float s = getHeight() / 10f, w = getWidth();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(s / 10);
        for (int i = 3; i <= 7; i++) {
            canvas.drawLine(s / 2, i * s, w - s / 2, i * s, mPaint);
        }
        // After the last note is answered, the final note's clef stays shown.
        StaffNote clefNote = mNoteList.get(Math.min(mSelectedIndex, mNoteList.size() - 1));
        String clef = clefNote.isLow ? CLEF_LOW : CLEF_HIGH;
        // 高音谱号占 1.5..8.5 格，低音谱号从第五线向下占 3.3 格
        float clefHeight = clefNote.isLow ? 3.3f * s : 7 * s;
        mPaint.setTextSize(clefHeight);
        mPaint.getTextBounds(clef, 0, clef.length(), mBounds);
        if (mBounds.height() > 0) {
            // Rescales the font so the glyph's measured height, not the font size, equals
            // clefHeight: if the glyph measures 80% of the size, the size grows by 1/0.8.
            mPaint.setTextSize(clefHeight * clefHeight / mBounds.height());
            mPaint.getTextBounds(clef, 0, clef.length(), mBounds);
        }
        // Subtracting the bounds' left and top puts the glyph's ink at x = s with its top edge at
        // the chosen line.
        canvas.drawText(clef, s - mBounds.left, (clefNote.isLow ? 3 * s : 1.5f * s) - mBounds.top, mPaint);
        mPaint.setTextSize(1.2f * s);
        for (int i = 0; i < mNoteList.size(); i++) {
            StaffNote note = mNoteList.get(i);
            // bottom is the d of the bottom staff line: G2 (code 43) for bass and E4 (code 64) for
            // treble.
            int bottom = note.isLow ? 18 : 30;
            // d counts white keys from C0, and each step moves the head half a line spacing; E4
            // gives 25 + 5 = 30.
            int d = PianoKeyBoard.whiteIndex(note.code) + 5;
            // The notes share the width after a 5s clef area, each centered in an equal slot.
            float x = 5 * s + (w - 6 * s) * (i + 0.5f) / mNoteList.size();
            float y = 7 * s - (d - bottom) * s / 2;
            mPaint.setColor(Color.BLACK);
            // Ledger lines below the staff fall on every second step from just under the bottom
            // line down to the note: treble C4 (d 28) gets one at 8s.
            for (int k = bottom - 2; k >= d; k -= 2) {
                canvas.drawLine(x - s, 7 * s + (bottom - k) * s / 2, x + s, 7 * s + (bottom - k) * s / 2, mPaint);
            }
            // Ledger lines above start at bottom + 10, the first line over the top line: treble A5
            // (d 40) gets one at 2s.
            for (int k = bottom + 10; k <= d; k += 2) {
                canvas.drawLine(x - s, 7 * s - (k - bottom) * s / 2, x + s, 7 * s - (k - bottom) * s / 2, mPaint);
            }
            mPaint.setColor(mMarks[i] == MARK_RIGHT ? 0xFF2E7D32 : mMarks[i] == MARK_WRONG ? 0xFFD32F2F : Color.BLACK);
            canvas.drawOval(x - 0.7f * s, y - s / 2, x + 0.7f * s, y + s / 2, mPaint);
            if (mPrompting && i == mSelectedIndex) {
                mPaint.setColor(0xFF1E88E5);
                canvas.drawText(PianoKeyBoard.getNoteName(note.code), x + 1.5f * s, y + s / 2, mPaint);
            }
        }
    }
}
