package app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoMode;

import flc.ast.BaseAc;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.databinding.ActivityMusicLibraryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Category titles above a tune list. Positions 0 to 3 pair an icon list with getChildrenSong,
 * getClassic, getDance and getMore respectively.
 */
public class MusicLibraryActivity extends BaseAc<ActivityMusicLibraryBinding> {
    /**
     * The icon lists are created in initView and filled in initData. The fill methods only append,
     * so each must run once per list instance or entries repeat.
     */
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mClassicIconList;
    private HotMusicAdapter mLibraryAdapter;
    private List<Integer> mDanceIconList;
    private List<Integer> mMoreIconList;
    private MusicTitleAdapter mTitleAdapter;

    /**
     * Sixteen entries, appended in order. This list is given to the adapter together with
     * getChildrenSong().
     */
    private void getChildrenSongIconData() {
        mChildrenSongIconList.add(Integer.valueOf(2131230814));
        mChildrenSongIconList.add(Integer.valueOf(2131230780));
        mChildrenSongIconList.add(Integer.valueOf(2131230781));
        mChildrenSongIconList.add(Integer.valueOf(2131230782));
        mChildrenSongIconList.add(Integer.valueOf(2131230798));
        mChildrenSongIconList.add(Integer.valueOf(2131230800));
        mChildrenSongIconList.add(Integer.valueOf(2131230785));
        mChildrenSongIconList.add(Integer.valueOf(2131230813));
        mChildrenSongIconList.add(Integer.valueOf(2131230784));
        mChildrenSongIconList.add(Integer.valueOf(2131230792));
        mChildrenSongIconList.add(Integer.valueOf(2131230793));
        mChildrenSongIconList.add(Integer.valueOf(2131230798));
        mChildrenSongIconList.add(Integer.valueOf(2131230794));
        mChildrenSongIconList.add(Integer.valueOf(2131230783));
        mChildrenSongIconList.add(Integer.valueOf(2131230802));
        mChildrenSongIconList.add(Integer.valueOf(2131230803));
    }

    private void getClassicIconData() {
        mClassicIconList.add(Integer.valueOf(2131230806));
        mClassicIconList.add(Integer.valueOf(2131230807));
        mClassicIconList.add(Integer.valueOf(2131230808));
        mClassicIconList.add(Integer.valueOf(2131230804));
        mClassicIconList.add(Integer.valueOf(2131230810));
        mClassicIconList.add(Integer.valueOf(2131230811));
        mClassicIconList.add(Integer.valueOf(2131230812));
        mClassicIconList.add(Integer.valueOf(2131230813));
        mClassicIconList.add(Integer.valueOf(2131230795));
        mClassicIconList.add(Integer.valueOf(2131230796));
        mClassicIconList.add(Integer.valueOf(2131230797));
        mClassicIconList.add(Integer.valueOf(2131230798));
        mClassicIconList.add(Integer.valueOf(2131230800));
        mClassicIconList.add(Integer.valueOf(2131230801));
        mClassicIconList.add(Integer.valueOf(2131230802));
        mClassicIconList.add(Integer.valueOf(2131230803));
    }

    private void getDanceData() {
        mDanceIconList.add(Integer.valueOf(2131230795));
        mDanceIconList.add(Integer.valueOf(2131230796));
        mDanceIconList.add(Integer.valueOf(2131230799));
        mDanceIconList.add(Integer.valueOf(2131230809));
        mDanceIconList.add(Integer.valueOf(2131230810));
        mDanceIconList.add(Integer.valueOf(2131230811));
        mDanceIconList.add(Integer.valueOf(2131230812));
        mDanceIconList.add(Integer.valueOf(2131230813));
        mDanceIconList.add(Integer.valueOf(2131230795));
        mDanceIconList.add(Integer.valueOf(2131230796));
        mDanceIconList.add(Integer.valueOf(2131230797));
        mDanceIconList.add(Integer.valueOf(2131230798));
        mDanceIconList.add(Integer.valueOf(2131230800));
        mDanceIconList.add(Integer.valueOf(2131230801));
        mDanceIconList.add(Integer.valueOf(2131230802));
        mDanceIconList.add(Integer.valueOf(2131230803));
    }

    private void getMoreData() {
        mMoreIconList.add(Integer.valueOf(2131230808));
        mMoreIconList.add(Integer.valueOf(2131230807));
        mMoreIconList.add(Integer.valueOf(2131230791));
        mMoreIconList.add(Integer.valueOf(2131230809));
        mMoreIconList.add(Integer.valueOf(2131230810));
        mMoreIconList.add(Integer.valueOf(2131230811));
        mMoreIconList.add(Integer.valueOf(2131230812));
        mMoreIconList.add(Integer.valueOf(2131230813));
        mMoreIconList.add(Integer.valueOf(2131230795));
        mMoreIconList.add(Integer.valueOf(2131230796));
        mMoreIconList.add(Integer.valueOf(2131230797));
        mMoreIconList.add(Integer.valueOf(2131230798));
        mMoreIconList.add(Integer.valueOf(2131230800));
        mMoreIconList.add(Integer.valueOf(2131230801));
        mMoreIconList.add(Integer.valueOf(2131230802));
        mMoreIconList.add(Integer.valueOf(2131230803));
    }

    /**
     * Title order fixes positions 0 to 3, which onItemClickCallback maps to categories. Reordering
     * the titles needs matching changes there.
     */
    private void getMusicTitleData() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(2131886671));
        arrayList.add(getString(2131886668));
        arrayList.add(getString(2131886670));
        arrayList.add(getString(2131886591));
        // Highlight position 0, matching the children's list loaded in initData. Redraw only if
        // the selection actually changed.
        if (mTitleAdapter.selectedPosition != 0) {
            mTitleAdapter.selectedPosition = 0;
            mTitleAdapter.notifyDataSetChanged();
        }
        mTitleAdapter.setList(arrayList);
    }

    @Override
    public void initData() {
        getMusicTitleData();
        getChildrenSongIconData();
        getClassicIconData();
        getDanceData();
        getMoreData();
        // The initial content is category 0, matching the highlighted title.
        HotMusicAdapter course15Adapter = mLibraryAdapter;
        course15Adapter.musicList = mChildrenSongIconList;
        course15Adapter.setNewInstance(MidFileProvider.getChildrenSong());
    }

    @Override
    public void initView() {
        getStartEvent1(((ActivityMusicLibraryBinding) mDataBinding).rootLayout);
        // The lists must exist before initData fills them.
        mChildrenSongIconList = new ArrayList();
        mMoreIconList = new ArrayList();
        mDanceIconList = new ArrayList();
        mClassicIconList = new ArrayList();
        ((ActivityMusicLibraryBinding) mDataBinding).titleView.setOnClickListener(this);
        ((ActivityMusicLibraryBinding) mDataBinding).categoryRecycler.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
        MusicTitleAdapter musicTitleAdapter = new MusicTitleAdapter();
        mTitleAdapter = musicTitleAdapter;
        ((ActivityMusicLibraryBinding) mDataBinding).categoryRecycler.setAdapter(musicTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);
        ((ActivityMusicLibraryBinding) mDataBinding).musicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        HotMusicAdapter course15Adapter = new HotMusicAdapter();
        mLibraryAdapter = course15Adapter;
        ((ActivityMusicLibraryBinding) mDataBinding).musicRecycler.setAdapter(course15Adapter);
        // These ids must match the ones compared in onItemClickCallback.
        mLibraryAdapter.addChildClickViewIds(2131362304, 2131362308);
        mLibraryAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return 2131558454;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131362319) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Titles use item clicks and the tune list uses child clicks. Both arrive here and are
        // told apart by adapter type.
        if (baseQuickAdapter instanceof MusicTitleAdapter) {
            // Redraw the titles only when the selection changes. Tapping the current title still
            // reloads its list.
            if (mTitleAdapter.selectedPosition != i) {
                mTitleAdapter.selectedPosition = i;
                mTitleAdapter.notifyDataSetChanged();
            }
            // musicList is set before setNewInstance so rebound rows use the new category's icons.
            // A position above 3 changes nothing.
            if (i == 0) {
                HotMusicAdapter course15Adapter = mLibraryAdapter;
                course15Adapter.musicList = mChildrenSongIconList;
                course15Adapter.setNewInstance(MidFileProvider.getChildrenSong());
            } else if (i == 1) {
                HotMusicAdapter course15Adapter2 = mLibraryAdapter;
                course15Adapter2.musicList = mClassicIconList;
                course15Adapter2.setNewInstance(MidFileProvider.getClassic());
            } else if (i == 2) {
                HotMusicAdapter course15Adapter3 = mLibraryAdapter;
                course15Adapter3.musicList = mDanceIconList;
                course15Adapter3.setNewInstance(MidFileProvider.getDance());
            } else if (i == 3) {
                HotMusicAdapter course15Adapter4 = mLibraryAdapter;
                course15Adapter4.musicList = mMoreIconList;
                course15Adapter4.setNewInstance(MidFileProvider.getMore());
            }
        } else if (baseQuickAdapter instanceof HotMusicAdapter) {
            int id = view.getId();
            if (id == 2131362304) {
                // Passes the current category's list together with the tapped index.
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), i, PianoMode.APPRECIATE);
            } else if (id == 2131362308) {
                PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), i, PianoMode.PRACTICE);
            }
        }
    }
}
