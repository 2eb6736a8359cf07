/*
 * Lists recorded audio files, plays or stops one at a time, and offers delete, rename and share
 * from a menu on each row. initView builds the adapter and calls loadRecFile, which shows a
 * loading dialog and hands the load to RxUtil with a RecFileLoadCallback. initData creates the
 * SimpleAudioPlayer, whose PlayStateListener reports playback back to this fragment. Row taps
 * arrive in onItemClickCallback. A confirmed delete removes the file from disk and from the list,
 * then refreshes the empty view. The player is released in onDestroyView.
 */
package com.valtaza.piano.lib.ui;

import handlers.RenameConfirmAdapter;

import actions.DelConfirmAdapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoRecListBinding;

import java.io.File;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.RxUtil;

import selectors.MoreMenuListener;

import clicks.ClickAdapter;

import app.piano.listeners.FileSourceLoader;
import app.piano.listeners.PlayStateListener;
import app.piano.listeners.RecFileLoadCallback;

public class PianoRecFragment extends BaseNoModelFragment<FragmentPianoRecListBinding> {

    private SimpleAudioPlayer mAudioPlayer;
    /**
     * Created in initView; the listener classes and checkToShowNoData work on it.
     */
    public PianoRecFileAdapter mRecFileAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_rec_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rootLayout);

        mDataBinding.ivBack.setOnClickListener(new ClickAdapter(this));
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecFileAdapter = new PianoRecFileAdapter();
        // Only iv_play and iv_more are registered, so onItemClickCallback sees just these two ids.
        mRecFileAdapter.addChildClickViewIds(R.id.iv_play, R.id.iv_more);
        mRecFileAdapter.setOnItemChildClickListener(this);
        mDataBinding.recordList.setAdapter(mRecFileAdapter);
        loadRecFile();
    }

    @Override
    public void initData() {
        mAudioPlayer = new SimpleAudioPlayer();
        mAudioPlayer.setListener(new PlayStateListener(this));
    }

    public final void checkToShowNoData() {
        // The empty view is shown at zero items and hidden otherwise. It runs after each delete,
        // so removing the last file shows it.
        if (mRecFileAdapter.getItemCount() <= 0) {
            mDataBinding.emptyView.emptyView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.emptyView.emptyView.setVisibility(View.GONE);
        }
    }

    // Entry points used by the click listener classes
    public static void performBackClick(PianoRecFragment fragment, View view) {
        fragment.backClick(view);
    }

    public static void performDelConfirmClick(PianoRecFragment fragment, File file, View view) {
        fragment.delConfirmClick(file, view);
    }

    private void backClick(View view) {
        getActivity().onBackPressed();
    }

    public final void showDelDialog(File file) {
        // Nothing is deleted until the right button is pressed; DelConfirmAdapter carries the file
        // on to delConfirmClick.
        new GeneralEvtDialog.Builder(getActivity())
                .content(getString(R.string.piano_tip_confirm_to_del))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener(new DelConfirmAdapter(this, file))
                .build()
                .show();
    }

    private void delConfirmClick(File file, View view) {
        // The file is removed from disk first, and then the adapter drops the row holding that
        // File.
        FileUtils.delete(file);
        mRecFileAdapter.remove(file);
        checkToShowNoData();
    }

    private void loadRecFile() {
        // The loading dialog is shown before the background load begins.
        showDialog(getString(R.string.piano_tip_loading));
        RxUtil.create(new RecFileLoadCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_play) {
            File file = mRecFileAdapter.getItem(position);
            // The files are compared by reference. Tapping the row that is currently playing stops
            // it, clears playing and redraws every row. Any other tap, including the same file
            // while nothing is playing, starts playback of the tapped file.
            if (file == mRecFileAdapter.playingFile &&
                    mRecFileAdapter.playing) {
                mAudioPlayer.stop();
                mRecFileAdapter.playing = false;
                mRecFileAdapter.notifyDataSetChanged();
                return;
            }
            mAudioPlayer.play(new FileSourceLoader(this, file));

        } else if (view.getId() == R.id.iv_more) {
            File file = mRecFileAdapter.getItem(position);
            showMoreMenu(view, file);
        }

    }

    private void showMoreMenu(View view, File file) {
        // Menu texts follow the order of ids: delete, rename, share. MoreMenuListener receives the
        // chosen item together with the file.
        int[] ids = {R.string.piano_menu_del, R.string.piano_menu_rename, R.string.piano_menu_share};
        String[] menus = new String[ids.length];
        for (int i = 0; i < menus.length; i++) {
            menus[i] = getResources().getString(ids[i]);
        }

        // The list is attached to the tapped button with no shadow and lets touches pass through.
        // It is destroyed when dismissed.
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .isCenterHorizontal(false)
                .asAttachList(menus, null,
                        new MoreMenuListener(this, file))
                .show();
    }

    public final void showRenameDialog(File file) {
        PianoRenameDialog dialog = new PianoRenameDialog(getContext());
        // The base name and extension are split from the absolute path, so the user edits only the
        // name. RenameConfirmAdapter gets the original File and its extension.
        String srcFileName = FileUtils.getFileNameNoExtension(file.getAbsolutePath());
        String srcExt = FileUtils.getFileExtension(file.getAbsolutePath());
        dialog.setFileName(srcFileName);
        dialog.setListener(new RenameConfirmAdapter(this, srcFileName, dialog, file, srcExt));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a repeated call, and clearing the field drops the released player.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }
}
