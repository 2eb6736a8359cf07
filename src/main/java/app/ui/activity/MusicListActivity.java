/*
 * Shows a library of MIDI songs in six tabs: five built-in categories from MidFileProvider and a
 * list of user-imported files from MidImportFileManager. A vertical title list selects the tab.
 * Each selection swaps both the song list and its cover-icon list into one two-column grid
 * adapter. The import button opens the system document picker for MIDI files, and the returned
 * Uris go through handleImportMusicFile to a MusicImportCallback run by RxUtil. Static accessors
 * near the end let code outside the activity reach the adapters, the deletable flag, the success
 * toast and the MIDI parser.
 */
package app.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.widget.PianoMode;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.MusicTitleAdapter2;
import flc.ast.databinding.ActivityMusicListBinding;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class MusicListActivity extends BaseAc<ActivityMusicListBinding>
{
    /**
     * Its public selectedPosition field marks the highlighted tab; the code here writes it and
     * refreshes the list only when the value actually changes.
     */
    private MusicTitleAdapter2 mTitleAdapter;

    /**
     * One grid adapter serves all six tabs; on each tab switch its data and iconList are replaced
     * rather than a new adapter being built.
     */
    private HotMusicAdapter mLibraryAdapter;

    /**
     * Each icon list is set as the adapter's iconList together with the matching MidFileProvider
     * list. The lists are created in initView and filled in initData, so they must exist before
     * any getter below runs.
     */
    private List<Integer> mHotIconList;
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mClassicIconList;
    private List<Integer> mDanceIconList;
    private List<Integer> mMoreIconList;

    /**
     * True only while the import tab (position 5) is shown. It is reset to false on every title
     * click before the tab branch, and is read and written from outside through isDeletable and
     * setDeletable.
     */
    private boolean hasCanLongClick = false;

    /**
     * Parses the Uri's content as a MIDI file and builds a bean holding the Uri string and a
     * display name. It returns null when the parsed file has no tracks, or when opening or parsing
     * throws.
     */
    private MidFileBean createFromUri(@NonNull Uri uri)
    {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            MidiFile midiFile = new MidiFile(is);
            // The stream is closed straight after parsing and before the track check, so the early
            // return below does not leave it open.
            IOUtil.close(is);
            // A file that parses but reports zero tracks gets the same null result as a failure.
            if (midiFile.getTrackCount() <= 0) {
                return null;
            }

            MidFileBean fileBean = new MidFileBean();
            fileBean.setFileUriStr(uri.toString());
            // When uri2FileNoCacheCopy yields a file, the name comes from its path. Otherwise the
            // name is read from the Uri itself.
            File file = UriUtils.uri2FileNoCacheCopy(uri);
            if (file != null) {
                fileBean.setFileName(FileUtils.getFileNameNoExtension(file.getPath()));
            } else {
                String name = UriUtil.getFileNameByUri(uri);
                fileBean.setFileName(name);
            }
            return fileBean;
        } catch (Exception e) {
            // Any exception lands here, from the open, the parse or the name lookup, and the
            // method then falls through to return null; is is still null if openInputStream itself
            // threw.
            e.printStackTrace();
            IOUtil.close(is);
        }
        return null;
    }

    /**
     * Each of the five icon fillers appends sixteen drawable ids without clearing the list first,
     * so running one twice would double its list; initData calls each once.
     */
    private void getChildrenSongIconData()
    {
        mChildrenSongIconList.add(R.drawable.cover_36);
        mChildrenSongIconList.add(R.drawable.cover_02);
        mChildrenSongIconList.add(R.drawable.cover_03);
        mChildrenSongIconList.add(R.drawable.cover_04);
        mChildrenSongIconList.add(R.drawable.cover_20);
        mChildrenSongIconList.add(R.drawable.cover_22);
        mChildrenSongIconList.add(R.drawable.cover_07);
        mChildrenSongIconList.add(R.drawable.cover_35);
        mChildrenSongIconList.add(R.drawable.cover_06);
        mChildrenSongIconList.add(R.drawable.cover_14);
        mChildrenSongIconList.add(R.drawable.cover_15);
        mChildrenSongIconList.add(R.drawable.cover_20);
        mChildrenSongIconList.add(R.drawable.cover_16);
        mChildrenSongIconList.add(R.drawable.cover_05);
        mChildrenSongIconList.add(R.drawable.cover_24);
        mChildrenSongIconList.add(R.drawable.cover_25);
    }

    /**
     * Supplies the icons used when tab 2 is chosen.
     */
    private void getClassicIconData()
    {
        mClassicIconList.add(R.drawable.cover_28);
        mClassicIconList.add(R.drawable.cover_29);
        mClassicIconList.add(R.drawable.cover_30);
        mClassicIconList.add(R.drawable.cover_26);
        mClassicIconList.add(R.drawable.cover_32);
        mClassicIconList.add(R.drawable.cover_33);
        mClassicIconList.add(R.drawable.cover_34);
        mClassicIconList.add(R.drawable.cover_35);
        mClassicIconList.add(R.drawable.cover_17);
        mClassicIconList.add(R.drawable.cover_18);
        mClassicIconList.add(R.drawable.cover_19);
        mClassicIconList.add(R.drawable.cover_20);
        mClassicIconList.add(R.drawable.cover_22);
        mClassicIconList.add(R.drawable.cover_23);
        mClassicIconList.add(R.drawable.cover_24);
        mClassicIconList.add(R.drawable.cover_25);
    }

    /**
     * Supplies the icons used when tab 3 is chosen.
     */
    private void getDanceData()
    {
        mDanceIconList.add(R.drawable.cover_17);
        mDanceIconList.add(R.drawable.cover_18);
        mDanceIconList.add(R.drawable.cover_21);
        mDanceIconList.add(R.drawable.cover_31);
        mDanceIconList.add(R.drawable.cover_32);
        mDanceIconList.add(R.drawable.cover_33);
        mDanceIconList.add(R.drawable.cover_34);
        mDanceIconList.add(R.drawable.cover_35);
        mDanceIconList.add(R.drawable.cover_17);
        mDanceIconList.add(R.drawable.cover_18);
        mDanceIconList.add(R.drawable.cover_19);
        mDanceIconList.add(R.drawable.cover_20);
        mDanceIconList.add(R.drawable.cover_22);
        mDanceIconList.add(R.drawable.cover_23);
        mDanceIconList.add(R.drawable.cover_24);
        mDanceIconList.add(R.drawable.cover_25);
    }

    /**
     * Supplies the icons used for tab 0, which is also the default grid in initData.
     */
    private void getHotIconData()
    {
        mHotIconList.add(R.drawable.cover_01);
        mHotIconList.add(R.drawable.cover_12);
        mHotIconList.add(R.drawable.cover_21);
        mHotIconList.add(R.drawable.cover_31);
        mHotIconList.add(R.drawable.cover_32);
        mHotIconList.add(R.drawable.cover_33);
        mHotIconList.add(R.drawable.cover_34);
        mHotIconList.add(R.drawable.cover_35);
        mHotIconList.add(R.drawable.cover_17);
        mHotIconList.add(R.drawable.cover_18);
        mHotIconList.add(R.drawable.cover_19);
        mHotIconList.add(R.drawable.cover_20);
        mHotIconList.add(R.drawable.cover_22);
        mHotIconList.add(R.drawable.cover_23);
        mHotIconList.add(R.drawable.cover_24);
        mHotIconList.add(R.drawable.cover_25);
    }

    /**
     * Supplies the icons used when tab 4 is chosen.
     */
    private void getMoreData()
    {
        mMoreIconList.add(R.drawable.cover_30);
        mMoreIconList.add(R.drawable.cover_29);
        mMoreIconList.add(R.drawable.cover_13);
        mMoreIconList.add(R.drawable.cover_31);
        mMoreIconList.add(R.drawable.cover_32);
        mMoreIconList.add(R.drawable.cover_33);
        mMoreIconList.add(R.drawable.cover_34);
        mMoreIconList.add(R.drawable.cover_35);
        mMoreIconList.add(R.drawable.cover_17);
        mMoreIconList.add(R.drawable.cover_18);
        mMoreIconList.add(R.drawable.cover_19);
        mMoreIconList.add(R.drawable.cover_20);
        mMoreIconList.add(R.drawable.cover_22);
        mMoreIconList.add(R.drawable.cover_23);
        mMoreIconList.add(R.drawable.cover_24);
        mMoreIconList.add(R.drawable.cover_25);
    }

    /**
     * Builds the six tab labels in the order that the position checks in onItemClickCallback
     * depend on: hot 0, children's songs 1, classic 2, dance 3, more 4, import 5. Reordering these
     * labels needs the same change there.
     */
    private void getMusicTitleData()
    {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.hot));
        list.add(getString(R.string.children_song));
        list.add(getString(R.string.classic));
        list.add(getString(R.string.dance));
        list.add(getString(R.string.more));
        list.add(getString(R.string.import_text));
        // Resets the highlight to the first tab so it matches the hot songs that initData loads;
        // the refresh is skipped when the position is already 0.
        if (mTitleAdapter.selectedPosition != 0) {
            mTitleAdapter.selectedPosition = 0;
            mTitleAdapter.notifyDataSetChanged();
        }
        mTitleAdapter.setList(list);
    }

    /**
     * Called from onActivityResult after the picker returns. The loading dialog is shown before
     * the import work is queued.
     */
    private void handleImportMusicFile(List<Uri> uris)
    {
        showDialog(getString(R.string.loading_resource_tip));
        RxUtil.create(new MusicImportCallback(this, uris));
    }

    @Override
    public void initData()
    {
        // Requires initView to have created the lists. The hot tab is loaded as the default view,
        // matching selectedPosition 0.
        getMusicTitleData();
        getHotIconData();
        getChildrenSongIconData();
        getClassicIconData();
        getDanceData();
        getMoreData();

        // Loads the same icons and songs as choosing tab 0.
        mLibraryAdapter.iconList = mHotIconList;
        mLibraryAdapter.setNewInstance(MidFileProvider.getHot());
    }

    @Override
    public void initView()
    {
        mHotIconList = new ArrayList<>();
        mChildrenSongIconList = new ArrayList<>();
        mMoreIconList = new ArrayList<>();
        mDanceIconList = new ArrayList<>();
        mClassicIconList = new ArrayList<>();

        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.importView.setOnClickListener(this);
        mDataBinding.titleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mTitleAdapter = new MusicTitleAdapter2();
        mDataBinding.titleRecycler.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);

        mDataBinding.libraryRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLibraryAdapter = new HotMusicAdapter();
        mDataBinding.libraryRecycler.setAdapter(mLibraryAdapter);
        // Only these two child views report clicks to onItemClickCallback, where they open
        // PianoTrainActivity in listen or practice mode.
        mLibraryAdapter.addChildClickViewIds(R.id.itemMusicListen, R.id.itemMusicPractice);
        mLibraryAdapter.setOnItemChildClickListener(this);
        // Long presses on grid items go to MusicLongClickListener, which is given this activity.
        mLibraryAdapter.setOnItemLongClickListener(new MusicLongClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                Uri path = data.getData();
                List<Uri> uris = new ArrayList<>();
                if (path != null) {
                    uris.add(path);
                    handleImportMusicFile(uris);
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                        handleImportMusicFile(uris);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // The back view closes the activity directly; every other view is passed to
        // BaseAc.onClick.
        if (v.getId() == R.id.backView) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v)
    {
        if (v.getId() == R.id.importView) {
            // Asks the system picker for openable audio/midi documents and allows several to be
            // chosen. The 100 must match the check in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/midi");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_music_list;
    }

    /**
     * These static helpers take the activity as an argument and expose its private adapters, flag,
     * toast and createFromUri to other classes.
     */
    public static HotMusicAdapter getMusicAdapter(MusicListActivity a) { return a.mLibraryAdapter; }

    public static MusicTitleAdapter2 getTitleAdapter(MusicListActivity a) { return a.mTitleAdapter; }

    public static boolean isDeletable(MusicListActivity a) { return a.hasCanLongClick; }

    public static void setDeletable(MusicListActivity a, boolean b) { a.hasCanLongClick = b; }

    public static void onImportFinished(MusicListActivity a) { a.toast(a.getString(R.string.import_music_success)); }

    public static MidFileBean parseMidFile(MusicListActivity a, Uri uri) { return a.createFromUri(uri); }

    /**
     * Handles clicks from both adapters and tells them apart by type. A title click updates the
     * highlight, restores the grid, clears the deletable flag, then loads that tab's icons and
     * songs. A grid child click starts training on the current list.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        if (adapter instanceof MusicTitleAdapter2) {
            if (mTitleAdapter.selectedPosition != position) {
                mTitleAdapter.selectedPosition = position;
                mTitleAdapter.notifyDataSetChanged();
            }

            // These two lines undo the empty state that an earlier visit to the import tab may
            // have set.
            mDataBinding.emptyView.setVisibility(View.GONE);
            mDataBinding.libraryRecycler.setVisibility(View.VISIBLE);

            hasCanLongClick = false;

            if (position == 0) {
                mLibraryAdapter.iconList = mHotIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getHot());
            } else if (position == 1) {
                mLibraryAdapter.iconList = mChildrenSongIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
            } else if (position == 2) {
                mLibraryAdapter.iconList = mClassicIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getClassic());
            } else if (position == 3) {
                mLibraryAdapter.iconList = mDanceIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getDance());
            } else if (position == 4) {
                mLibraryAdapter.iconList = mMoreIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getMore());
            } else if (position == 5) {
                // The import tab has no cover icons, so iconList is null, and it is the only tab
                // that turns on deletion. With no imported files, the empty view replaces the
                // grid, though the empty list is still set on the adapter.
                hasCanLongClick = true;
                mLibraryAdapter.iconList = null;
                List<MidFileBean> list = MidImportFileManager.getInstance().getFileBeanList();
                if (list.size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.libraryRecycler.setVisibility(View.GONE);
                }
                mLibraryAdapter.setNewInstance(list);
            }
        } else if (adapter instanceof HotMusicAdapter) {
            int id = view.getId();
            if (id == R.id.itemMusicListen) {
                // Passes the whole current data list together with the tapped position, not just
                // the single song.
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), position, PianoMode.APPRECIATE);
            } else if (id == R.id.itemMusicPractice) {
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), position, PianoMode.PRACTICE);
            }
        }
    }
}
