/*
 * Recommendation tab: loads a banner, a horizontal video strip and a vertical hot-course list
 * through three requests sent back to back. Each request is answered by RecommendCallback, given a
 * number that marks its source: 0 from getVideoData, 1 from getHotCourseData, 2 from
 * getBannerData, and 3 for banner taps. The callback fills the adapters through the static
 * accessors. For the banner it calls applyBannerControl, which builds the carousel and its dots.
 * Auto-scroll follows the fragment lifecycle: started in onStart, stopped in onStop and destroyed
 * with the view.
 */
package flc.ast.fragment;

import app.fragment.RecommendCallback;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import flc.ast.R;
import app.ui.activity.SeePicActivity;
import app.ui.activity.SeeVideoActivity;
import flc.ast.adapter.HotCourseAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.FragmentRecommendBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import pager.PageIndicatorListener;

public class RecommendFragment extends BaseNoModelFragment<FragmentRecommendBinding> {

    /**
     * Both adapters are built in initView; the accessors return null before that.
     */
    private VideoAdapter mVideoAdapter;
    private HotCourseAdapter mHotCourseAdapter;

    // Accessors used by the request callbacks.
    public static HotCourseAdapter getHotCourseAdapter(RecommendFragment fragment) {
        return fragment.mHotCourseAdapter;
    }

    public static VideoAdapter getVideoAdapter(RecommendFragment fragment) {
        return fragment.mVideoAdapter;
    }

    /**
     * Takes a raw List, which passes to setBannerControl as List<StkResBean> through an unchecked
     * conversion.
     */
    public static void applyBannerControl(RecommendFragment fragment, List list) {
        fragment.setBannerControl(list);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.bottomLayout);

        mDataBinding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoAdapter = new VideoAdapter();
        mDataBinding.videoRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);

        mDataBinding.hotCourseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHotCourseAdapter = new HotCourseAdapter();
        mDataBinding.hotCourseRecyclerView.setAdapter(mHotCourseAdapter);
        mHotCourseAdapter.setOnItemClickListener(this);
    }

    private void getVideoData() {
        RecommendCallback callback = new RecommendCallback(this, 0);
        String url = "http://resapi.example/api/tag/getTagResourceList/sBpOXgQSiJR";
        // Only the first page of ten videos is loaded; this tab has no paging.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 10), callback);
    }

    private void getHotCourseData() {
        RecommendCallback callback = new RecommendCallback(this, 1);
        String url = "http://resapi.example/api/tag/getTagResourceList/wjFL5ozZZs1";
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 10), callback);
    }

    private void getBannerData() {
        RecommendCallback callback = new RecommendCallback(this, 2);
        String url = "http://resapi.example/api/tag/getTagResourceList/SUOWFO8xQM4";
        // The banner shows at most the first four items.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 4), callback);
    }

    private void setBannerControl(List<StkResBean> list) {
        // Registering this fragment as lifecycle owner ties the banner to its lifecycle.
        Banner banner = mDataBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageAdapter(list));
        // The library indicator is not attached to the banner; the visible dots are the ones built
        // below in indicatorContainer.
        banner.setIndicator(new CircleIndicator(mContext), false);
        // Moves to the next page every 3000 ms.
        mDataBinding.banner.setLoopTime(3000L);
        mDataBinding.banner.setOrientation(Banner.HORIZONTAL);
        // Banner taps are sent to a callback marked 3, apart from the three data callbacks.
        mDataBinding.banner.setOnBannerListener(new RecommendCallback(this, 3));

        // One dot per banner page; the first dot starts selected.
        mDataBinding.indicatorContainer.removeAllViews();
        // One dot per item, so four banner items give four dots and an empty list gives none.
        ImageView[] dots = new ImageView[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ImageView dot = new ImageView(mContext);
            dots[i] = dot;
            if (i == 0) {
                dot.setImageResource(R.drawable.banner_dot_selected);
            } else {
                dot.setImageResource(R.drawable.banner_dot_normal);
            }
            // setPadding takes pixels, so the spacing changes with screen density.
            dots[i].setPadding(8, 8, 8, 8);
            mDataBinding.indicatorContainer.addView(dots[i]);
        }
        // The listener gets the same array so it can move the selected dot as pages change.
        mDataBinding.banner.addOnPageChangeListener(new PageIndicatorListener(dots));
    }

    @Override
    public void initData() {
        // Each section is filled by its own callback, so the three requests do not depend on one
        // another.
        getBannerData();
        getVideoData();
        getHotCourseData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof VideoAdapter) {
            // The tapped bean goes through a static field, set before the viewer starts.
            SeeVideoActivity.seeVideoBean = mVideoAdapter.getItem(position);
            startActivity(SeeVideoActivity.class);
        } else if (adapter instanceof HotCourseAdapter) {
            SeePicActivity.seePicBean = mHotCourseAdapter.getItem(position);
            startActivity(SeePicActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, while the binding is still reachable, to release the banner when the
        // view goes.
        mDataBinding.banner.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop pair with onStart and onStop, so looping runs only while the fragment is
        // started.
        mDataBinding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.banner.stop();
    }
}
