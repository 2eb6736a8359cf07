package handlers;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.ui.PianoRecFragment;
import com.valtaza.piano.lib.ui.PianoRenameDialog;

import app.piano.listeners.TextInputCallback;

import java.io.File;

/**
 * Renames a recording from its row: the same name only closes the dialog, a name already taken
 * shows a tip and keeps it open, any other renames the file and its row. Cancel keeps the file.
 */
public final class RenameConfirmAdapter implements TextInputCallback {
    public final PianoRecFragment fragment;
    public final String srcName;
    public final PianoRenameDialog dialog;
    public final File file;
    public final String ext;

    public RenameConfirmAdapter(PianoRecFragment fragment, String srcName, PianoRenameDialog dialog, File file, String ext) {
        this.fragment = fragment;
        this.srcName = srcName;
        this.dialog = dialog;
        this.file = file;
        this.ext = ext;
    }

    @Override
    public final void onConfirm(String name) {
        if (srcName.equals(name)) {
            dialog.dismiss();
            return;
        }
        File newFile = new File(file.getParent(), name + "." + ext);
        if (newFile.exists()) {
            ToastUtils.showShort(R.string.file_name_exists);
            return;
        }
        FileUtils.rename(file, newFile.getName());
        fragment.mRecFileAdapter.setData(fragment.mRecFileAdapter.getItemPosition(file), newFile);
        dialog.dismiss();
    }

    @Override
    public final void onCancel() {
    }
}
