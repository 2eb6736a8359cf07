/*
 * Shows the user's saved video and picture items from CollectionPrefs in two tabs, each with its
 * own RecyclerView and adapter, and opens a viewer when an item is tapped. initView builds both
 * adapters and registers this activity for clicks; initData, which needs those adapters, loads
 * both lists and then clicks the video tab. The field type records the selected tab so that
 * onResume reloads just that tab's list from CollectionPrefs. Item taps hand the chosen bean to
 * SeeVideoActivity or SeePicActivity through a static field before starting it.
 */
package app.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HotCourseAdapter;
import flc.ast.adapter.VideoCourseAdapter;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.util.CollectionPrefs;

import java.util.List;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {
    private HotCourseAdapter mHotCourseAdapter;
    /**
     * Selected tab, read by onResume: 0 before any tab click, 1 for video, 2 for pictures.
     */
    private int type;
    private VideoCourseAdapter mVideoCourseAdapter;

    /**
     * On a null or empty list the adapter's backing list is cleared and the recycler hidden;
     * otherwise the recycler is shown and the list handed over. Visibility set here can be
     * overridden by a later tab click.
     */
    private void getPicData() {
        List list = CollectionPrefs.getPicCollectionList();
        if (list == null || list.size() == 0) {
            mHotCourseAdapter.getData().clear();
            mDataBinding.picRecycler.setVisibility(View.GONE);
            return;
        }
        mDataBinding.picRecycler.setVisibility(View.VISIBLE);
        mHotCourseAdapter.setNewInstance(list);
    }

    /**
     * Same steps as getPicData, applied to the video list and its grid.
     */
    private void getVideoData() {
        List list = CollectionPrefs.getVideoCollectionList();
        if (list == null || list.size() == 0) {
            mVideoCourseAdapter.getData().clear();
            mDataBinding.videoRecycler.setVisibility(View.GONE);
            return;
        }
        mDataBinding.videoRecycler.setVisibility(View.VISIBLE);
        mVideoCourseAdapter.setNewInstance(list);
    }

    /**
     * Puts both tabs back to unselected (15sp, normal weight, indicator and list hidden) so that
     * onClick only has to style the chosen tab.
     */
    private void initControl() {
        mDataBinding.videoTabText.setTextSize(15.0f);
        mDataBinding.videoTabText.setTypeface(null, Typeface.NORMAL);
        mDataBinding.videoIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.videoRecycler.setVisibility(View.GONE);
        mDataBinding.picTabText.setTextSize(15.0f);
        mDataBinding.picTabText.setTypeface(null, Typeface.NORMAL);
        mDataBinding.picIndicator.setVisibility(View.INVISIBLE);
        mDataBinding.picRecycler.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getVideoData();
        getPicData();
        // Runs after both loads so the video tab's styling and visibility win over what the
        // loaders set. performClick goes through the listener set in initView, which also sets
        // type to 1.
        mDataBinding.videoTab.performClick();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.videoTab.setOnClickListener(this);
        mDataBinding.picTab.setOnClickListener(this);
        mDataBinding.videoRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        VideoCourseAdapter videoCourseAdapter = new VideoCourseAdapter();
        mVideoCourseAdapter = videoCourseAdapter;
        mDataBinding.videoRecycler.setAdapter(videoCourseAdapter);
        mVideoCourseAdapter.setOnItemClickListener(this);
        mDataBinding.picRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        HotCourseAdapter hotCourseAdapter = new HotCourseAdapter();
        mHotCourseAdapter = hotCourseAdapter;
        mDataBinding.picRecycler.setAdapter(hotCourseAdapter);
        mHotCourseAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.collectionBack) {
            finish();
        } else if (id == R.id.videoTab) {
            type = 1;
            initControl();
            mDataBinding.videoTabText.setTextSize(18.0f);
            mDataBinding.videoTabText.setTypeface(null, Typeface.BOLD);
            mDataBinding.videoIndicator.setVisibility(View.VISIBLE);
            mDataBinding.videoRecycler.setVisibility(View.VISIBLE);
        } else if (id == R.id.picTab) {
            type = 2;
            initControl();
            mDataBinding.picTabText.setTextSize(18.0f);
            mDataBinding.picTabText.setTypeface(null, Typeface.BOLD);
            mDataBinding.picIndicator.setVisibility(View.VISIBLE);
            mDataBinding.picRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter's class decides which static field is filled and which activity opens. The field
     * is set before the start call.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (baseQuickAdapter instanceof VideoCourseAdapter) {
            SeeVideoActivity.seeVideoBean = mVideoCourseAdapter.getItem(i);
            startActivity(SeeVideoActivity.class);
        } else if (baseQuickAdapter instanceof HotCourseAdapter) {
            SeePicActivity.seePicBean = mHotCourseAdapter.getItem(i);
            startActivity(SeePicActivity.class);
        }
    }

    /**
     * With type still 0, nothing is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        int tab = type;
        if (tab == 1) {
            getVideoData();
        } else if (tab == 2) {
            getPicData();
        }
    }
}
