/*
 * Routes a click on the rename dialog to one of its two static handlers, chosen by the action code
 * fixed at construction.
 */
package app.piano.listeners;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoRenameDialog;

/**
 * 重命名对话框点击监听器
 */
public final class RenameDialogClickListener implements View.OnClickListener {

    public final int action;
    public final PianoRenameDialog dialog;

    /**
     * The dialog is kept so that each handler receives it along with the clicked view.
     */
    public RenameDialogClickListener(PianoRenameDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Action 0 runs performCancelClick. Every other value, not just 1, runs performConfirmClick.
        switch (action) {
            case 0:
                PianoRenameDialog.performCancelClick(dialog, v);
                break;
            default:
                PianoRenameDialog.performConfirmClick(dialog, v);
                break;
        }
    }
}
