package flc.ast.fragment;

import app.fragment.HomeTabAdapter;
import app.fragment.TabSelectListener;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Home tab: the Recommend, Video and Pic pages under tabs with custom views, which
 * TabSelectListener restyles.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    // Read by the pager adapter; both lists have one entry per page.
    public static List<Fragment> getFragmentList(HomeFragment fragment) {
        return fragment.mFragmentList;
    }

    public static List<String> getTitleList(HomeFragment fragment) {
        return fragment.mTitleList;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // New pages each time the view is built, for the new child fragment manager.
        mFragmentList = Arrays.asList(new RecommendFragment(), new VideoFragment(), new PicFragment());
        mTitleList = Arrays.asList(getString(R.string.tab_recommend), getString(R.string.collection_tab_video), getString(R.string.collection_tab_pic));
        mDataBinding.viewPager.setAdapter(new HomeTabAdapter(this, getChildFragmentManager()));
        // Added before the tabs, so the first tab, selected as it is added, gets its selected look.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        for (String title : mTitleList) {
            TabLayout.Tab tab = mDataBinding.tabLayout.newTab().setCustomView(R.layout.item_home_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tabText)).setText(title);
            mDataBinding.tabLayout.addTab(tab);
        }
        mDataBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mDataBinding.tabLayout));
    }

    @Override
    public void initData() {
    }
}
