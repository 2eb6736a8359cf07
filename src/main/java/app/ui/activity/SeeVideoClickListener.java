/*
 * One click listener serving two controls of the video screen, chosen by switchId: 0 toggles
 * orientation through orientationUtils, and any other value pauses the player and goes back.
 */
package app.ui.activity;

import android.view.View;

public final class SeeVideoClickListener implements View.OnClickListener {

    public final int switchId;
    public final SeeVideoActivity activity;

    public SeeVideoClickListener(SeeVideoActivity activity, int i) {
        this.switchId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (switchId) {
            case 0:
                activity.orientationUtils.resolveByClick();
                return;
            default:
                // Playback is paused first, before the screen is left.
                SeeVideoActivity.getVideoPlayer(activity).onVideoPause();
                activity.onBackPressed();
                return;
        }
    }
}
