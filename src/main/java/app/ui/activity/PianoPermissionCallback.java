/*
 * Starts PianoActivity's audio recorder from the permission helper's granted callback, so
 * recording begins only after permission is given.
 */
package app.ui.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PianoPermissionCallback extends StkPermissionHelper.ACallback {
    public final PianoActivity activity;

    public PianoPermissionCallback(PianoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PianoActivity.getRecorder(this.activity).start();
    }
}
