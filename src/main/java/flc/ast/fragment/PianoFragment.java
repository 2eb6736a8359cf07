/*
 * Piano tab: shows a horizontal strip of eight MIDI songs picked at random from the hot,
 * children's and classic lists. A tap on a song opens piano training in appreciate mode, and the
 * add button opens the piano screen. initView creates the adapter and initData then fills it, so
 * that order must hold.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoMode;

import flc.ast.R;
import app.ui.activity.PianoActivity;
import app.ui.activity.PianoTrainActivity;
import flc.ast.adapter.RecommendAdapter;
import flc.ast.databinding.FragmentPianoBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RandomUtil;

public class PianoFragment extends BaseNoModelFragment<FragmentPianoBinding> {

    /**
     * Created in initView and filled in initData, which needs it to exist.
     */
    private RecommendAdapter mRecommendAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_piano;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.topLayout);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.bottomLayout);

        // The base class receives this click; the add button is then matched in onClickCallback.
        mDataBinding.addButton.setOnClickListener(this);

        mDataBinding.keyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecommendAdapter = new RecommendAdapter();
        mDataBinding.keyList.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(this);
    }

    private void getRecommendData() {
        ArrayList<MidFileBean> mList = new ArrayList<>();
        mList.addAll(MidFileProvider.getHot());
        mList.addAll(MidFileProvider.getChildrenSong());
        mList.addAll(MidFileProvider.getClassic());
        // The pool must not be empty: get(0) throws IndexOutOfBoundsException when all three
        // provider lists are empty.
        List<MidFileBean> recommendList = RandomUtil.randomGetItems(mList, mList.get(0), 8);

        // Nine cover ids for eight songs; the first three differ from the music score tab's set.
        List<Integer> recommendRes = new ArrayList<>();
        recommendRes.add(R.drawable.cover_12);
        recommendRes.add(R.drawable.cover_32);
        recommendRes.add(R.drawable.cover_25);
        recommendRes.add(R.drawable.cover_34);
        recommendRes.add(R.drawable.cover_35);
        recommendRes.add(R.drawable.cover_17);
        recommendRes.add(R.drawable.cover_27);
        recommendRes.add(R.drawable.cover_19);
        recommendRes.add(R.drawable.cover_13);
        // Assigned before setList, so the covers are present when the rows refresh.
        mRecommendAdapter.mResIdList = recommendRes;
        mRecommendAdapter.setList(recommendList);
    }

    @Override
    public void initData() {
        getRecommendData();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.addButton) {
            startActivity(PianoActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one adapter is registered here, so no type check is needed; position indexes the
        // current recommend list.
        PianoTrainActivity.start(mContext, mRecommendAdapter.getData(), position, PianoMode.APPRECIATE);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
