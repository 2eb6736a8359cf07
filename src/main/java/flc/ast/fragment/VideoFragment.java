package flc.ast.fragment;

import app.fragment.VideoLoadListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import app.ui.activity.SeeVideoActivity;
import flc.ast.adapter.VideoCourseAdapter;
import flc.ast.databinding.FragmentVideoBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

/**
 * Video course grid requested ten items at a time; the callbacks page it through the static
 * accessors, as on the picture page.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    private VideoCourseAdapter mVideoAdapter;
    private int page;

    // Accessors used by the refresh and request callbacks.
    public static VideoCourseAdapter getVideoAdapter(VideoFragment fragment) {
        return fragment.mVideoAdapter;
    }

    public static int getPage(VideoFragment fragment) {
        return fragment.page;
    }

    public static void setPage(VideoFragment fragment, int page) {
        fragment.page = page;
    }

    public static void loadVideoData(VideoFragment fragment) {
        fragment.getVideoData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mVideoAdapter = new VideoCourseAdapter();
        mDataBinding.videoList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
    }

    private void getVideoData() {
        String url = "http://resapi.example/api/tag/getTagResourceList/sBpOXgQSiJR";
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 10), new VideoLoadListener(this));
    }

    @Override
    public void initData() {
        // autoRefresh starts the first request: the listener's onRefresh loads page 1.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new VideoLoadListener(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The player reads this static field, so it must be set before the activity starts.
        SeeVideoActivity.seeVideoBean = mVideoAdapter.getItem(position);
        startActivity(SeeVideoActivity.class);
    }
}
