/*
 * Routes a choice from a recording file's popup menu by index alone: the fragment opens its delete
 * or rename dialog for the file, or the file's path is shared through the fragment's context.
 */
package selectors;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.piano.lib.ui.PianoRecFragment;

import java.io.File;

import stark.common.basic.utils.IntentUtil;

/**
 * The recording's menu, in the order of PianoRecFragment's menu: delete, rename, share.
 */
public final class MoreMenuListener implements OnSelectListener {
    public final PianoRecFragment fragment;
    public final File file;

    public MoreMenuListener(PianoRecFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onSelect(int position, String text) {
        switch (position) {
            case 0:
                fragment.showDelDialog(file);
                break;
            case 1:
                fragment.showRenameDialog(file);
                break;
            // Every index from 2 up shares, so a fourth entry would share as well.
            default:
                IntentUtil.shareAudio(fragment.getContext(), file.getPath());
                break;
        }
    }
}
