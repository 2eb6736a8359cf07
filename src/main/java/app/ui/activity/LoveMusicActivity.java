/*
 * Shows saved piano scores from CollectionPrefs in a two-column grid and opens
 * PianoScoreDetailsActivity for a tapped score. initData does nothing; the list is loaded in
 * onResume, so it is read on first show and again each time the screen returns.
 */
package app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.databinding.ActivityLoveMusicBinding;
import flc.ast.util.CollectionPrefs;

import java.util.List;

public class LoveMusicActivity extends BaseAc<ActivityLoveMusicBinding> {
    private PianoScoreAdapter mPianoScoreAdapter;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mDataBinding.titleView.setOnClickListener(this);
        mDataBinding.musicRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        PianoScoreAdapter pianoScoreAdapter = new PianoScoreAdapter();
        mPianoScoreAdapter = pianoScoreAdapter;
        mDataBinding.musicRecycler.setAdapter(pianoScoreAdapter);
        mPianoScoreAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_love_music;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.loveTitleView) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The chosen bean is handed over through a static field that is set before the activity
        // starts.
        PianoScoreDetailsActivity.pianoScoreDetailsBean = mPianoScoreAdapter.getItem(i);
        startActivity(PianoScoreDetailsActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a null or empty list the recycler is only hidden. The adapter keeps whatever it held,
        // so a list shown earlier stays in it, out of sight.
        List list = CollectionPrefs.getPianoCollectionList();
        if (list == null || list.size() == 0) {
            mDataBinding.musicRecycler.setVisibility(View.GONE);
            return;
        }
        mDataBinding.musicRecycler.setVisibility(View.VISIBLE);
        mPianoScoreAdapter.setNewInstance(list);
    }
}
