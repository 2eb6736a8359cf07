package app.ui.activity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

/**
 * Renames the listener's audio file in the background, then, once that succeeds, updates the
 * in-memory bean and redraws its row in the list.
 */
public final class RenameAudioCallback implements RxUtil.Callback<Boolean> {

    public final RenameDialogListener listener;
    public final String newName;
    public final String extension;

    public RenameAudioCallback(RenameDialogListener listener, String newName, String extension) {
        this.listener = listener;
        this.newName = newName;
        this.extension = extension;
    }

    @Override
    public final void doBackground(ObservableEmitter<Boolean> emitter) {
        String oldPath = this.listener.audio.getPath();
        // The new file name is always newName plus "." plus extension. The Boolean returned by rename
        // is the value that accept receives.
        emitter.onNext(FileUtils.rename(FileUtils.getFileByPath(oldPath), newName + "." + extension));
    }

    @Override
    public final void accept(Boolean isSuccess) {
        // A failed rename leaves the bean and its row as they are, and the dialog open.
        if (!isSuccess) {
            return;
        }
        RenameDialogListener listener = this.listener;
        AudioBean audio = listener.audio;
        String newName = this.newName;
        String extension = this.extension;
        audio.setName(newName + "." + extension);
        String path = audio.getPath();
        // Directory part of the old path, including the trailing separator
        String dir = "";
        if (!StringUtils.isSpace(path)) {
            int lastIndexOf = path.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                // The separator is kept, so "/rec/a.mp3" gives "/rec/" and the new path
                // "/rec/song.mp3". With no separator, dir stays "" and the path is just the bare
                // name.
                dir = path.substring(0, lastIndexOf + 1);
            }
        }
        audio.setPath(dir + newName + "." + extension);
        RecordListActivity activity = listener.activity;
        // The bean is changed before its position is looked up, so the redrawn row shows the new
        // name.
        RecordListActivity.getRecordListAdapter(activity)
                .notifyItemChanged(RecordListActivity.getRecordListAdapter(activity).getItemPosition(audio));
        listener.dialog.dismiss();
    }
}
