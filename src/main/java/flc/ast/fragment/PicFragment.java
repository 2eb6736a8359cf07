/*
 * Lists picture courses from a tag resource endpoint, ten per page, with pull-to-refresh and
 * load-more. The paging state lives in page. PicLoadListener reacts to refresh and load-more
 * gestures and also receives responses. It uses the static accessors to read and change page,
 * reach the adapter and send the next request. Tapping a course hands its bean to the picture
 * viewer through a static field.
 */
package flc.ast.fragment;

import app.fragment.PicLoadListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import app.ui.activity.SeePicActivity;
import flc.ast.adapter.HotCourseAdapter;
import flc.ast.databinding.FragmentPicBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

public class PicFragment extends BaseNoModelFragment<FragmentPicBinding> {

    private HotCourseAdapter mHotCourseAdapter;
    /**
     * Starts at 0 and is changed here only through setPage, which the listener calls.
     */
    private int page;

    // Accessors used by the refresh and request callbacks.
    public static HotCourseAdapter getHotCourseAdapter(PicFragment fragment) {
        // Returns null if called before initView has built the adapter.
        return fragment.mHotCourseAdapter;
    }

    public static int getPage(PicFragment fragment) {
        return fragment.page;
    }

    public static void setPage(PicFragment fragment, int page) {
        fragment.page = page;
    }

    public static void loadPicCourseData(PicFragment fragment) {
        fragment.getPicCourseData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    @Override
    public void initView() {
        mDataBinding.picList.setLayoutManager(new LinearLayoutManager(mContext));
        mHotCourseAdapter = new HotCourseAdapter();
        mDataBinding.picList.setAdapter(mHotCourseAdapter);
        mHotCourseAdapter.setOnItemClickListener(this);
    }

    private void getPicCourseData() {
        PicLoadListener callback = new PicLoadListener(this);
        String url = "http://resapi.example/api/tag/getTagResourceList/UlwHn2OnNYj";
        // Requests the current page with ten items per page.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 10), callback);
    }

    @Override
    public void initData() {
        // autoRefresh starts the first request: the listener's onRefresh loads page 1.
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A separate listener instance for gestures, apart from the one each request creates in
        // getPicCourseData.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new PicLoadListener(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Set before startActivity so the viewer can read the chosen course.
        SeePicActivity.seePicBean = mHotCourseAdapter.getItem(position);
        startActivity(SeePicActivity.class);
    }
}
