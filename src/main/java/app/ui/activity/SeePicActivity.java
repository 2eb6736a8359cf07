/*
 * Shows a picture page by loading seePicBean's URL into a WebView with JavaScript enabled, and
 * keeps a stored picture collection. initData marks the collection button when the bean is already
 * saved, and each toggle rewrites the whole list as JSON. Back navigation steps through the
 * WebView's history before closing the screen.
 */
package app.ui.activity;

import android.view.View;
import android.webkit.WebView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySeePicBinding;
import flc.ast.util.CollectionPrefs;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class SeePicActivity extends BaseAc<ActivitySeePicBinding> {
    /**
     * The caller sets this before launch; it must be non-null, because initView loads its URL and
     * the collection logic compares it by equals.
     */
    public static StkResBean seePicBean;

    private List<StkResBean> mCollectionList;
    private boolean hasCollection;

    private WebView mWebView;

        @Override
        public int onCreate() {
            return R.layout.activity_see_pic;
        }

        @Override
        public void initView() {
            getStartEvent1(mDataBinding.container);

            mCollectionList = new ArrayList<>();
            hasCollection = false;

            mWebView = mDataBinding.webView;

            mDataBinding.ivSeeBack.setOnClickListener(this);
            mDataBinding.ivSeeCollection.setOnClickListener(this);
            mDataBinding.ivSeeShare.setOnClickListener(this);

            mWebView.setWebViewClient(new SeePicWebViewClient(this));
            // JavaScript is enabled before loadUrl, so the first page load already runs with it.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(seePicBean.getUrl());
        }

        @Override
        public void initData() {
            List<StkResBean> list = CollectionPrefs.getPicCollectionList();
            if (list != null && list.size() != 0) {
                mCollectionList.addAll(list);
                // Membership uses StkResBean.equals, so a stored entry matches only if that method
                // treats it as equal to seePicBean.
                if (mCollectionList.contains(seePicBean)) {
                    hasCollection = true;
                }
            }
            mDataBinding.ivSeeCollection.setSelected(hasCollection);
        }

        @Override
        public void setStatusBar() {
            StatusBarUtils.with(this).init();
            StatusBarUtils.setSystemStatusTextColor(true, this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivSeeBack:
                    finish();
                    break;
                case R.id.ivSeeCollection:
                    // With two saved pictures, toggling on stores three. The whole list is
                    // serialized and written under this fixed key each time, so it must already
                    // hold the entries loaded in initData.
                    hasCollection = !hasCollection;
                    mDataBinding.ivSeeCollection.setSelected(hasCollection);
                    if (hasCollection) {
                        mCollectionList.add(seePicBean);
                    } else {
                        mCollectionList.remove(seePicBean);
                    }
                    String json = com.blankj.utilcode.util.GsonUtils.toJson(mCollectionList);
                    CollectionPrefs.prefs.put("key_pic_collection_list", json);
                    break;
                case R.id.ivSeeShare:
                    IntentUtil.shareText(mContext, seePicBean.getUrl());
                    break;
            }
        }

        @Override
        public void onBackPressed() {
            // Back first steps through pages opened inside the WebView. The activity's own back
            // handling runs only when there is no history left.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
}
