/*
 * Handles the result of a permission request for the free train activity. If every permission is
 * granted, the activity's recorder starts. If any permission is denied permanently, a dialog opens
 * with a cancel button and a settings button handled by DialogBtnAction.
 */
package app.piano.listeners;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;

import dialog.DialogBtnAction;

import flc.ast.R;

import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;

/**
 * 录音权限回调
 */
public final class RecordPermissionCallback implements PermissionUtils.SingleCallback {

    public final PianoFreeTrainActivity activity;

    public RecordPermissionCallback(PianoFreeTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean isAllGranted, @NonNull List granted, @NonNull List deniedForever, @NonNull List denied) {
        PianoFreeTrainActivity activity = this.activity;
        if (isAllGranted) {
            activity.mRecorder.start();
        } else if (deniedForever.size() > 0) {
            // The settings button's text is drawn in blue, using a parsed hex color.
            new GeneralEvtDialog.Builder(activity).content(activity.getString(R.string.piano_permission_denied))
                .leftBtnText(activity.getString(R.string.piano_cancel))
                .rightBtnText(activity.getString(R.string.piano_go_settings))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener(new DialogBtnAction())
                .build()
                .show();
        }
    }
}
