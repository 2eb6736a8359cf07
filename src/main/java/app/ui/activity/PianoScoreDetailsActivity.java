/*
 * Shows one score held in the static pianoScoreDetailsBean, and lets the user add it to or remove
 * it from a stored piano collection, share its URL, or leave. initView fills the name and view
 * count, starts PianoScoreDetailsLoader and wires the three buttons. initData then loads the saved
 * list and marks the collection button if the bean is already in it. Each toggle rewrites the
 * whole list as JSON.
 */
package app.ui.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPianoScoreDetailsBinding;
import flc.ast.util.CollectionPrefs;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

public class PianoScoreDetailsActivity extends BaseAc<ActivityPianoScoreDetailsBinding> {
    /**
     * The caller sets this before launching; it must be non-null, because initView reads its name
     * and initData and onClick compare it against list entries.
     */
    public static StkResBean pianoScoreDetailsBean;

    private List<StkResBean> mCollectionList;
    private boolean hasCollection;

    @Override
    public int onCreate() {
        return R.layout.activity_piano_score_details;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        mCollectionList = new ArrayList<>();
        hasCollection = false;

        mDataBinding.tvScoreName.setText(pianoScoreDetailsBean.getName());
        // The count comes from MathUtil.randomInt(800, 5000) each time the screen opens, not from
        // the bean, so reopening the same score shows a different number.
        mDataBinding.tvScoreCount.setText(getString(R.string.menu_see_count, MathUtil.randomInt(800, 5000)));
        RxUtil.create(new PianoScoreDetailsLoader(this));

        mDataBinding.ivScoreBack.setOnClickListener(this);
        mDataBinding.ivScoreShare.setOnClickListener(this);
        mDataBinding.ivScoreCollection.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<StkResBean> list = CollectionPrefs.getPianoCollectionList();
        if (list != null && list.size() != 0) {
            mCollectionList.addAll(list);
            // contains relies on StkResBean.equals, so whether a stored entry counts as this score
            // depends on that method.
            if (mCollectionList.contains(pianoScoreDetailsBean)) {
                hasCollection = true;
            }
        }
        // Runs even when the saved list is null or empty, so the button always ends up matching
        // hasCollection (false in that case).
        mDataBinding.ivScoreCollection.setSelected(hasCollection);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivScoreBack:
                finish();
                break;
            case R.id.ivScoreCollection:
                // The flag, the button state and the list change together. For example, with two
                // saved scores, toggling on makes three, and the JSON of all three replaces the
                // stored value.
                hasCollection = !hasCollection;
                mDataBinding.ivScoreCollection.setSelected(hasCollection);
                if (hasCollection) {
                    mCollectionList.add(pianoScoreDetailsBean);
                } else {
                    mCollectionList.remove(pianoScoreDetailsBean);
                }
                String json = com.blankj.utilcode.util.GsonUtils.toJson(mCollectionList);
                // The whole list is written on every toggle under this fixed key, so
                // mCollectionList must already hold the entries loaded in initData or they would
                // be overwritten.
                CollectionPrefs.prefs.put("key_piano_collection_list", json);
                break;
            case R.id.ivScoreShare:
                IntentUtil.shareText(mContext, pianoScoreDetailsBean.getUrl());
                break;
        }
    }
}
