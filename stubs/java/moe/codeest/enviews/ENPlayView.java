// Stand-in for ENViews' ENPlayView (moe.codeest.enviews), the animated play/pause button. Not the real library.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import dorteren.animation.PlayViewAnimUpdater;

public class ENPlayView extends View {
    /** The animation fraction: 1 draws the play triangle (paused), 0 the two pause bars (playing). */
    public float fraction = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ENPlayView(Context context) {
        super(context);
        paint.setColor(0xFFFFFFFF);
    }

    /** Turns the triangle into the pause bars. */
    public void play() {
        animateTo(0);
    }

    /** Turns the pause bars into the triangle. */
    public void pause() {
        animateTo(1);
    }

    private void animateTo(int mode) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(new PlayViewAnimUpdater(this, mode));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) / 2f, f = fraction;
        // Each bar's inner edge moves to the middle and narrows; the right bar ends in the tip.
        float top = cy - r + r / 2 * f, bottom = cy + r - r / 2 * f;
        float left = cx - r / 3 * (1 - f), right = cx + r / 3 * (1 - f);
        path.reset();
        path.moveTo(cx - r, cy - r);
        path.lineTo(left, top);
        path.lineTo(left, bottom);
        path.lineTo(cx - r, cy + r);
        path.close();
        path.moveTo(right, top);
        path.lineTo(cx + r, cy - r + r * f);
        path.lineTo(cx + r, cy + r - r * f);
        path.lineTo(right, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
