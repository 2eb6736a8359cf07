/*
 * Lists the hot songs from MidFileProvider.getHot() in one column, pairing each row with a cover
 * from a fixed icon list. Each row's listen or practice button opens PianoTrainActivity in the
 * matching mode. initView creates the adapter and registers the two buttons as child-click views;
 * initData then fills the icons and the songs.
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
import flc.ast.databinding.ActivityHotMusicBinding;

import java.util.ArrayList;

public class HotMusicActivity extends BaseAc<ActivityHotMusicBinding> {
    private HotMusicAdapter mHotMusicAdapter;

    /**
     * Sixteen cover ids are set on iconList before setList, so the rows bound by setList already
     * see them. How rows beyond sixteen get an icon is up to HotMusicAdapter.
     */
    private void getHotMusicIconData() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(R.drawable.cover_01);
        arrayList.add(R.drawable.cover_12);
        arrayList.add(R.drawable.cover_21);
        arrayList.add(R.drawable.cover_31);
        arrayList.add(R.drawable.cover_32);
        arrayList.add(R.drawable.cover_33);
        arrayList.add(R.drawable.cover_34);
        arrayList.add(R.drawable.cover_35);
        arrayList.add(R.drawable.cover_17);
        arrayList.add(R.drawable.cover_18);
        arrayList.add(R.drawable.cover_19);
        arrayList.add(R.drawable.cover_20);
        arrayList.add(R.drawable.cover_22);
        arrayList.add(R.drawable.cover_23);
        arrayList.add(R.drawable.cover_24);
        arrayList.add(R.drawable.cover_25);
        mHotMusicAdapter.iconList = arrayList;
        mHotMusicAdapter.setList(MidFileProvider.getHot());
    }

    @Override
    public void initData() {
        getHotMusicIconData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mDataBinding.titleView.setOnClickListener(this);
        mDataBinding.musicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mHotMusicAdapter = new HotMusicAdapter();
        mDataBinding.musicRecycler.setAdapter(mHotMusicAdapter);
        // Only these two child ids report clicks; no item click listener is registered for the row
        // itself.
        mHotMusicAdapter.addChildClickViewIds(R.id.itemMusicListen, R.id.itemMusicPractice);
        mHotMusicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_hot_music;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.hotTitleView) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The clicked child's id, not the adapter, picks the mode. The whole data list plus
        // position i is passed, so the trainer receives every song and the index of the tapped
        // one.
        int id = view.getId();
        if (id == R.id.itemMusicListen) {
            PianoTrainActivity.start(mContext, mHotMusicAdapter.getData(), i, PianoMode.APPRECIATE);
        } else if (id == R.id.itemMusicPractice) {
            PianoTrainActivity.start(mContext, mHotMusicAdapter.getData(), i, PianoMode.PRACTICE);
        }
    }
}
