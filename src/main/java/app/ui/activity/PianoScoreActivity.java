/*
 * Lists piano scores fetched from a remote tag resource in a two-column grid with pull-to-refresh
 * and load-more. Each request goes through StkResApi with the current page field and a page size
 * of 10. A PianoScoreListener built with this activity is both the result callback for each
 * request and the refresh and load-more listener. Tapping a score stores its bean in a static
 * field of PianoScoreDetailsActivity before opening that screen.
 */
package app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.databinding.ActivityPianoScoreBinding;

import stark.common.api.StkResApi;

public class PianoScoreActivity extends BaseAc<ActivityPianoScoreBinding>
{
    private PianoScoreAdapter mPianoScoreAdapter;

    /**
     * Sent as the page number with a page size of 10. PianoScoreListener sets it through setPage.
     */
    private int page;

    // Accessors used by PianoScoreListener.
    public static void setPage(PianoScoreActivity a, int page) { a.page = page; }

    public static int getPage(PianoScoreActivity a) { return a.page; }

    /**
     * Triggers a fetch for whatever page is currently stored.
     */
    public static void loadData(PianoScoreActivity a) { a.getPianoScoreData(); }

    public static PianoScoreAdapter getScoreAdapter(PianoScoreActivity a) { return a.mPianoScoreAdapter; }

    private void getPianoScoreData()
    {
        // Each call sends the current page with a fixed size of 10, so the page must be set before
        // loadData is called.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/zvysl5LyQjz", StkResApi.createParamMap(page, 10), new PianoScoreListener(this));
    }

    @Override
    public void initData()
    {
        // Starts a refresh as soon as data setup runs; the listener set on the last line then
        // handles later refresh and load-more gestures.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new PianoScoreListener(this));
    }

    @Override
    public void initView()
    {
        getStartEvent1(mDataBinding.rootLayout);

        mDataBinding.titleView.setOnClickListener(this);
        // Two columns, like the song grid in the music list screen.
        mDataBinding.scoreRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPianoScoreAdapter = new PianoScoreAdapter();
        mDataBinding.scoreRecycler.setAdapter(mPianoScoreAdapter);
        mPianoScoreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the title view is handled; it closes the screen.
        if (v.getId() == R.id.titleView) {
            finish();
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_piano_score;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // The chosen bean is handed over through a static field, so it is assigned before
        // startActivity is called.
        PianoScoreDetailsActivity.pianoScoreDetailsBean = mPianoScoreAdapter.getItem(position);
        startActivity(PianoScoreDetailsActivity.class);
    }
}
