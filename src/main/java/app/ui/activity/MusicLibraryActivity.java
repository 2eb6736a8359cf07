/*
 * Browses songs by category: a horizontal row of four titles sits above one list that shows the
 * chosen category's songs from MidFileProvider, each with a cover from a matching icon list.
 * initView creates the four icon lists and both adapters, and must run first, since initData fills
 * those lists and shows the children's songs. A title tap moves the highlight and swaps both the
 * list's data and its icons. A tap on a row's listen or practice button opens PianoTrainActivity
 * with the current list. One onItemClickCallback serves both adapters, which it tells apart by
 * their class.
 */
package app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoMode;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.databinding.ActivityMusicLibraryBinding;

import java.util.ArrayList;
import java.util.List;

public class MusicLibraryActivity extends BaseAc<ActivityMusicLibraryBinding> {
    /**
     * Cover ids for each category, created in initView and filled once in initData, then reused on
     * every category switch.
     */
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mClassicIconList;
    /**
     * Single song-list adapter shared by all categories; its iconList and its data are replaced
     * together on a switch.
     */
    private HotMusicAdapter mLibraryAdapter;
    private List<Integer> mDanceIconList;
    private List<Integer> mMoreIconList;
    /**
     * Title-row adapter; its selectedPosition marks the highlighted category.
     */
    private MusicTitleAdapter mTitleAdapter;

    /**
     * Sixteen ids, with cover_20 appearing twice. Because the method appends, a second call would
     * double the list.
     */
    private void getChildrenSongIconData() {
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
     * Sixteen distinct ids. The classic, dance and more lists share their last twelve entries.
     */
    private void getClassicIconData() {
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
     * Sixteen ids, with cover_17 and cover_18 each appearing twice.
     */
    private void getDanceData() {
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

    private void getMoreData() {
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
     * Resets the highlight to the first title before the titles are set, repainting only if it was
     * somewhere else. The order of the four strings fixes positions 0 to 3, which
     * onItemClickCallback maps to categories.
     */
    private void getMusicTitleData() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.children_song));
        arrayList.add(getString(R.string.classic));
        arrayList.add(getString(R.string.dance));
        arrayList.add(getString(R.string.more));
        if (mTitleAdapter.selectedPosition != 0) {
            mTitleAdapter.selectedPosition = 0;
            mTitleAdapter.notifyDataSetChanged();
        }
        mTitleAdapter.setList(arrayList);
    }

    @Override
    public void initData() {
        getMusicTitleData();
        // All icon lists are filled before any of them goes to the adapter. Position 0 starts
        // highlighted, so the children's songs shown here match it.
        getChildrenSongIconData();
        getClassicIconData();
        getDanceData();
        getMoreData();
        mLibraryAdapter.iconList = mChildrenSongIconList;
        mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        // These lists must exist before initData appends to them.
        mChildrenSongIconList = new ArrayList();
        mMoreIconList = new ArrayList();
        mDanceIconList = new ArrayList();
        mClassicIconList = new ArrayList();
        mDataBinding.titleView.setOnClickListener(this);
        // HORIZONTAL with no reversal lays the titles out left to right.
        mDataBinding.categoryRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MusicTitleAdapter musicTitleAdapter = new MusicTitleAdapter();
        mTitleAdapter = musicTitleAdapter;
        mDataBinding.categoryRecycler.setAdapter(musicTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);
        mDataBinding.musicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mLibraryAdapter = new HotMusicAdapter();
        mDataBinding.musicRecycler.setAdapter(mLibraryAdapter);
        // Only the listen and practice buttons raise clicks in the song list; the titles use plain
        // item clicks.
        mLibraryAdapter.addChildClickViewIds(R.id.itemMusicListen, R.id.itemMusicPractice);
        mLibraryAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_library;
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's id closes the screen.
        if (view.getId() == R.id.libraryTitleView) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (baseQuickAdapter instanceof MusicTitleAdapter) {
            // Repaints only when the tapped title differs. For example, tapping position 2 while 2
            // is highlighted skips notifyDataSetChanged but still reloads the dance songs below.
            if (mTitleAdapter.selectedPosition != i) {
                mTitleAdapter.selectedPosition = i;
                mTitleAdapter.notifyDataSetChanged();
            }
            // iconList is set before setNewInstance so rebound rows use the new category's icons.
            // A position above 3 changes nothing.
            if (i == 0) {
                mLibraryAdapter.iconList = mChildrenSongIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
            } else if (i == 1) {
                mLibraryAdapter.iconList = mClassicIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getClassic());
            } else if (i == 2) {
                mLibraryAdapter.iconList = mDanceIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getDance());
            } else if (i == 3) {
                mLibraryAdapter.iconList = mMoreIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getMore());
            }
        } else if (baseQuickAdapter instanceof HotMusicAdapter) {
            // As in the hot list, the clicked button's id picks APPRECIATE or PRACTICE, and the
            // trainer receives the full current category list with index i.
            int id = view.getId();
            if (id == R.id.itemMusicListen) {
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), i, PianoMode.APPRECIATE);
            } else if (id == R.id.itemMusicPractice) {
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), i, PianoMode.PRACTICE);
            }
        }
    }
}
