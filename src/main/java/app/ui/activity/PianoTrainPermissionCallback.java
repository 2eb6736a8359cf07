/*
 * Starts PianoTrainActivity's audio recorder from the permission helper's granted callback, so
 * training recording begins only once permission is given.
 */
package app.ui.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PianoTrainPermissionCallback extends StkPermissionHelper.ACallback {
    public final PianoTrainActivity activity;

    public PianoTrainPermissionCallback(PianoTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PianoTrainActivity.getRecorder(this.activity).start();
    }
}
