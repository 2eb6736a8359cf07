/*
 * Drives an ENPlayView's fraction field from a ValueAnimator on each frame, then invalidates the
 * view so it redraws. Mode 0 runs the fraction backward; any other mode runs it forward.
 */
package dorteren.animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public final class PlayViewAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ENPlayView view;
    public final int mode;

    public PlayViewAnimUpdater(ENPlayView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // Example: at an animated fraction of 0.25, mode 0 writes 0.75.
                this.view.fraction = 1.0f - valueAnimator.getAnimatedFraction();
                this.view.invalidate();
                return;
            default:
                this.view.fraction = valueAnimator.getAnimatedFraction();
                this.view.invalidate();
                return;
        }
    }
}
