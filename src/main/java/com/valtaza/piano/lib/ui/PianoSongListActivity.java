/*
 * Shows song categories at the top and the songs of the chosen category below, and imports MIDI
 * files picked through the system document picker. Both lists send clicks to onItemClickCallback,
 * which tells them apart by adapter identity. A category click reloads the songs from
 * MidFileProvider or MidImportFileManager, and a song click opens PianoSongTrainActivity with the
 * whole shown list. onActivityResult collects the picked uris and hands them to MidiImportCallback
 * on RxUtil while a loading dialog shows. createFromUri turns one uri into a bean or null.
 */
package com.valtaza.piano.lib.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoSongListBinding;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import app.piano.listeners.MidiImportCallback;
import app.piano.listeners.SongListClickListener;
import app.piano.listeners.VerticalSpaceDecoration;

/**
 * Songs by category: four built-in categories and, at position 4, the imported MIDI files. A song
 * opens its training.
 */
public class PianoSongListActivity extends BaseNoModelActivity<ActivityPianoSongListBinding> {

    /**
     * The request code that lets onActivityResult ignore the results of other requests.
     */
    private static final int REQUEST_IMPORT = 100;

    public PianoSongCategoryAdapter mCategoryAdapter;
    private PianoSongAdapter mSongAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_list;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new SongListClickListener(this, 0));
        mDataBinding.ivImport.setOnClickListener(new SongListClickListener(this, 1));
        mDataBinding.rvCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCategoryAdapter = new PianoSongCategoryAdapter();
        mCategoryAdapter.setOnItemClickListener(this);
        mDataBinding.rvCategory.setAdapter(mCategoryAdapter);
        mDataBinding.rvSong.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvSong.addItemDecoration(new VerticalSpaceDecoration());
        mSongAdapter = new PianoSongAdapter();
        mSongAdapter.setOnItemClickListener(this);
        mDataBinding.rvSong.setAdapter(mSongAdapter);
    }

    @Override
    public void initData() {
        // The label order must match the position branches in onItemClickCallback: children,
        // classic, dance, more, and then import at position 4.
        mCategoryAdapter.setList(Arrays.asList(getString(R.string.children_song), getString(R.string.classic),
                getString(R.string.dance), getString(R.string.more), getString(R.string.import_text)));
        // Selects the first category at start as if it had been clicked; the null view is never
        // read.
        onItemClickCallback(mCategoryAdapter, null, 0);
    }

    // Entry points used by the click listener class
    public static void performBackClick(PianoSongListActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void performImportClick(PianoSongListActivity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/midi");
        // Lets the picker return several files, which then come back as ClipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, REQUEST_IMPORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMPORT || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several picks come back as ClipData, while one pick may come only through getData(). If
        // neither is set, an empty list still goes to the callback.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        showDialog(getString(R.string.piano_tip_loading));
        RxUtil.create(new MidiImportCallback(this, uris));
    }

    /**
     * Runs off the main thread. Null when the file cannot be read as MIDI or has no tracks.
     */
    public MidFileBean createFromUri(Uri uri) {
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            // The whole file is parsed only to check it. A parse error, or a file with zero
            // tracks, gives a null result.
            if (new MidiFile(is).getTrackCount() <= 0) {
                return null;
            }
            MidFileBean bean = new MidFileBean();
            // The uri string becomes the bean's identity, so it compares equal to any earlier bean
            // with the same uri string.
            bean.setFileUriStr(uri.toString());
            bean.setFileName(FileUtils.getFileNameNoExtension(UriUtil.getFileNameByUri(uri)));
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter != mCategoryAdapter) {
            // The song adapter's whole list and the clicked index go to the training screen, which
            // steps through that same list for its next button.
            PianoSongTrainActivity.start(mContext, mSongAdapter.getData(), position);
            return;
        }
        mCategoryAdapter.selectedPosition = position;
        // Redraws every category row so each row can update against the new selectedPosition.
        mCategoryAdapter.notifyDataSetChanged();
        List<MidFileBean> songs;
        if (position == 0) {
            songs = MidFileProvider.getChildrenSong();
        } else if (position == 1) {
            songs = MidFileProvider.getClassic();
        } else if (position == 2) {
            songs = MidFileProvider.getDance();
        } else if (position == 3) {
            songs = MidFileProvider.getMore();
        } else {
            // Any position from 4 up shows the imported list. It is a copy, so later changes
            // inside the manager do not alter what the adapter holds.
            songs = MidImportFileManager.getInstance().getFileBeanList();
        }
        mSongAdapter.setNewInstance(songs);
        mDataBinding.tvEmpty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
