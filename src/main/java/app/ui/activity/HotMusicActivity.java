package app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoMode;

import flc.ast.BaseAc;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.databinding.ActivityHotMusicBinding;

import java.util.ArrayList;

/**
 * Hot tunes list. Each row has two child buttons: one starts training in APPRECIATE mode, the
 * other in PRACTICE mode.
 */
public class HotMusicActivity extends BaseAc<ActivityHotMusicBinding> {
    private HotMusicAdapter mHotMusicAdapter;

    private void getHotMusicIconData() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(2131230779));
        arrayList.add(Integer.valueOf(2131230790));
        arrayList.add(Integer.valueOf(2131230799));
        arrayList.add(Integer.valueOf(2131230809));
        arrayList.add(Integer.valueOf(2131230810));
        arrayList.add(Integer.valueOf(2131230811));
        arrayList.add(Integer.valueOf(2131230812));
        arrayList.add(Integer.valueOf(2131230813));
        arrayList.add(Integer.valueOf(2131230795));
        arrayList.add(Integer.valueOf(2131230796));
        arrayList.add(Integer.valueOf(2131230797));
        arrayList.add(Integer.valueOf(2131230798));
        arrayList.add(Integer.valueOf(2131230800));
        arrayList.add(Integer.valueOf(2131230801));
        arrayList.add(Integer.valueOf(2131230802));
        arrayList.add(Integer.valueOf(2131230803));
        // The icons are assigned before setList, so rows bound during setList already see them.
        HotMusicAdapter hotMusicAdapter = mHotMusicAdapter;
        hotMusicAdapter.musicList = arrayList;
        hotMusicAdapter.setList(MidFileProvider.getHot());
    }

    @Override
    public void initData() {
        getHotMusicIconData();
    }

    @Override
    public void initView() {
        getStartEvent1(((ActivityHotMusicBinding) mDataBinding).rootLayout);
        ((ActivityHotMusicBinding) mDataBinding).titleView.setOnClickListener(this);
        ((ActivityHotMusicBinding) mDataBinding).musicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        HotMusicAdapter hotMusicAdapter = new HotMusicAdapter();
        mHotMusicAdapter = hotMusicAdapter;
        ((ActivityHotMusicBinding) mDataBinding).musicRecycler.setAdapter(hotMusicAdapter);
        // These ids must match the ones compared in onItemClickCallback. Keep both places in step.
        mHotMusicAdapter.addChildClickViewIds(2131362304, 2131362308);
        mHotMusicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return 2131558449;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131362305) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        int id = view.getId();
        if (id == 2131362304) {
            // Passes the whole list together with the tapped index.
            PianoTrainActivity.start(mContext, mHotMusicAdapter.getData(), i, PianoMode.APPRECIATE);
        } else if (id == 2131362308) {
            PianoTrainActivity.start(mContext, mHotMusicAdapter.getData(), i, PianoMode.PRACTICE);
        }
    }
}
