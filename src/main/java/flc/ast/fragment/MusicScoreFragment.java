/*
 * Shows a horizontal strip of eight MIDI songs picked at random, plus a two-column grid of piano
 * scores fetched page by page from a tag resource endpoint. Taps on either list or on the buttons
 * open other screens. initView builds both adapters and sets page to 1, then initData fills the
 * strip locally and sends the first score request. MusicScoreCallback handles the response and
 * reaches back through the static accessors to fill the grid or restart paging. A tap on Next
 * raises page and requests again; other taps go to the base class's onClick.
 */
package flc.ast.fragment;

import callback.MusicScoreCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.piano.lib.widget.PianoMode;

import flc.ast.R;
import app.ui.activity.HotMusicActivity;
import app.ui.activity.MusicLibraryActivity;
import app.ui.activity.PianoScoreActivity;
import app.ui.activity.PianoScoreDetailsActivity;
import app.ui.activity.PianoTrainActivity;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.adapter.RecommendAdapter;
import flc.ast.databinding.FragmentMusicScoreBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RandomUtil;

public class MusicScoreFragment extends BaseNoModelFragment<FragmentMusicScoreBinding> {

    /**
     * Page number sent with each score request. It is reset to 1 whenever the view is built or a
     * later page comes back empty, and goes up by one on each next-page tap.
     */
    private int page;
    /**
     * Both adapters are created in initView, so the accessors and data loaders expect initView to
     * have run first.
     */
    private RecommendAdapter mRecommendAdapter;
    private PianoScoreAdapter mPianoScoreAdapter;

    // Used by the request callback to fill the score list.
    public static PianoScoreAdapter getPianoScoreAdapter(MusicScoreFragment fragment) {
        // Returns null if called before initView has built the adapter.
        return fragment.mPianoScoreAdapter;
    }

    // Used by the request callback when a page after the first comes back empty: paging starts
    // again from page 1, so Next cycles through the scores.
    public static boolean restartPaging(MusicScoreFragment fragment) {
        // Page 1 is never retried, so an empty first page cannot set off an endless loop of
        // identical requests; the false result tells the caller nothing was re-requested.
        if (fragment.page <= 1) {
            return false;
        }
        fragment.page = 1;
        // Sends a fresh request for page 1, again answered through a new MusicScoreCallback.
        fragment.getPianoScoreData();
        return true;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_music_score;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.topLayout);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.bottomLayout);

        // Reset here so a rebuilt view starts again from the first page.
        page = 1;

        mDataBinding.hotMusicButton.setOnClickListener(this);
        mDataBinding.pianoScoreButton.setOnClickListener(this);
        mDataBinding.musicLibraryButton.setOnClickListener(this);
        mDataBinding.nextPageButton.setOnClickListener(this);

        mDataBinding.recommendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecommendAdapter = new RecommendAdapter();
        mDataBinding.recommendRecyclerView.setAdapter(mRecommendAdapter);
        // Both lists report item taps to this fragment; onItemClickCallback tells them apart by
        // adapter type.
        mRecommendAdapter.setOnItemClickListener(this);

        mDataBinding.pianoScoreRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPianoScoreAdapter = new PianoScoreAdapter();
        mDataBinding.pianoScoreRecyclerView.setAdapter(mPianoScoreAdapter);
        mPianoScoreAdapter.setOnItemClickListener(this);
    }

    private void getRecommendData() {
        ArrayList<MidFileBean> mList = new ArrayList<>();
        // Pools the hot, children's and classic lists in that order before sampling.
        mList.addAll(MidFileProvider.getHot());
        mList.addAll(MidFileProvider.getChildrenSong());
        mList.addAll(MidFileProvider.getClassic());
        // The pool must not be empty: get(0) throws IndexOutOfBoundsException when all three
        // provider lists are empty.
        List<MidFileBean> recommendList = RandomUtil.randomGetItems(mList, mList.get(0), 8);

        // Nine cover ids, one more than the eight songs requested.
        List<Integer> recommendRes = new ArrayList<>();
        recommendRes.add(R.drawable.cover_31);
        recommendRes.add(R.drawable.cover_20);
        recommendRes.add(R.drawable.cover_29);
        recommendRes.add(R.drawable.cover_34);
        recommendRes.add(R.drawable.cover_35);
        recommendRes.add(R.drawable.cover_17);
        recommendRes.add(R.drawable.cover_27);
        recommendRes.add(R.drawable.cover_19);
        recommendRes.add(R.drawable.cover_13);
        // Assigned before setList, so the covers are already in place when setList refreshes the
        // rows.
        mRecommendAdapter.mResIdList = recommendRes;
        mRecommendAdapter.setList(recommendList);
    }

    private void getPianoScoreData() {
        // A new callback for each request, holding this fragment so the response can reach the
        // score adapter.
        MusicScoreCallback callback = new MusicScoreCallback(this);
        String url = "http://resapi.example/api/tag/getTagResourceList/zvysl5LyQjz";
        // Asks for the current page with eight scores per page.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 8), callback);
    }

    @Override
    public void initData() {
        // The recommend strip fills at once from local data, while the score grid fills later when
        // the response arrives.
        getRecommendData();
        getPianoScoreData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextPageButton) {
            // There is no upper bound here. If the scores fill 3 pages, Next on page 3 requests
            // page 4, which comes back empty, and restartPaging sets page to 1 and requests it.
            page++;
            getPianoScoreData();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Only these three ids open a screen; any other id is ignored.
        if (id == R.id.hotMusicButton) {
            startActivity(HotMusicActivity.class);
        } else if (id == R.id.pianoScoreButton) {
            startActivity(PianoScoreActivity.class);
        } else if (id == R.id.musicLibraryButton) {
            startActivity(MusicLibraryActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof RecommendAdapter) {
            // Passes the whole recommend list and the tapped index, in appreciate mode.
            PianoTrainActivity.start(mContext, mRecommendAdapter.getData(), position, PianoMode.APPRECIATE);
        } else if (adapter instanceof PianoScoreAdapter) {
            // The chosen score goes through a static field, set before startActivity so the
            // details screen can read it.
            PianoScoreDetailsActivity.pianoScoreDetailsBean = mPianoScoreAdapter.getItem(position);
            startActivity(PianoScoreDetailsActivity.class);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
