package callback;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.fragment.MusicScoreFragment;

import java.util.List;

/**
 * A page of the score grid has come; it replaces the grid's list, or its message is shown.
 * An empty page after the first sends the grid back to page 1.
 */
public final class MusicScoreCallback implements ResultListener {
    public final MusicScoreFragment fragment;

    public MusicScoreCallback(MusicScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean success, String msg, Object data) {
        if (success) {
            if (((List) data).isEmpty() && MusicScoreFragment.restartPaging(fragment)) {
                return;
            }
            MusicScoreFragment.getPianoScoreAdapter(fragment).setList((List) data);
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
