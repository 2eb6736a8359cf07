/*
 * Handles a name chosen in the record dialog for one recording: it closes the dialog when the name
 * is unchanged, refuses a name already in the list, and otherwise starts RenameAudioCallback,
 * which renames the file and then updates this listener's bean and dialog.
 */
package app.ui.activity;

import callback.RecordListener;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.R;
import flc.ast.dialog.RecordDialog;

import java.util.List;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class RenameDialogListener implements RecordListener {

    public final RecordListActivity activity;
    public final String originalName;
    public final RecordDialog dialog;
    public final AudioBean audio;

    public RenameDialogListener(RecordListActivity activity, String originalName,
                 RecordDialog dialog, AudioBean audio) {
        this.activity = activity;
        this.originalName = originalName;
        this.dialog = dialog;
        this.audio = audio;
    }

    @Override
    public final void onFileRenamed(String newName) {
        // An unchanged name needs no disk work, so the dialog just closes.
        if (originalName.equals(newName)) {
            dialog.dismiss();
            return;
        }
        String extension = FileUtils.getFileExtension(audio.getPath());
        List<AudioBean> mAudioList = RecordListActivity.getRecordListAdapter(activity).getData();
        for (AudioBean e : mAudioList) {
            // Candidates get the current file's extension, e.g. newName "take2" with extension
            // "m4a" is checked as "take2.m4a"; a match shows a toast and leaves the dialog open.
            if (e.getName().equals(newName + "." + extension)) {
                ToastUtils.showShort(R.string.file_name_exists);
                return;
            }
        }
        RxUtil.create(new RenameAudioCallback(this, newName, extension));
    }
}
