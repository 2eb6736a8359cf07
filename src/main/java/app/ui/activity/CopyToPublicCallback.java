/*
 * Copies one private recording, given by its path, into public storage through RxUtil, then shows
 * a success toast and closes the activity's dialog. doBackground does the copy and emits the
 * resulting Uri; accept receives that Uri but never reads it.
 */
package app.ui.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyToPublicCallback implements RxUtil.Callback<Uri> {

    public final RecordListActivity activity;
    public final String audioPath;

    public CopyToPublicCallback(RecordListActivity activity, String audioPath) {
        this.activity = activity;
        this.audioPath = audioPath;
    }

    @Override
    public final void doBackground(ObservableEmitter<Uri> emitter) {
        // The activity's context is read here, when the copy runs, not when the callback is built.
        emitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(this.activity.mContext, audioPath));
    }

    @Override
    public final void accept(Uri uri) {
        ToastUtils.showShort(R.string.save_to_public_success);
        activity.dismissDialog();
    }
}
