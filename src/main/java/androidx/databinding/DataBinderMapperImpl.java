package androidx.databinding;

import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.R;
import flc.ast.databinding.ActivityCollectionBindingImpl;
import flc.ast.databinding.ActivityLoveMusicBindingImpl;
import flc.ast.databinding.ActivityPianoScoreBindingImpl;
import flc.ast.databinding.ActivityPianoScoreDetailsBindingImpl;
import flc.ast.databinding.ActivitySeePicBindingImpl;
import flc.ast.databinding.ActivitySeeVideoBindingImpl;
import flc.ast.databinding.FragmentPicBindingImpl;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.databinding.ItemHotCourseBindingImpl;
import flc.ast.databinding.ItemHotMusicBindingImpl;
import flc.ast.databinding.ItemMusicTitle2BindingImpl;
import flc.ast.databinding.ItemMusicTitleBindingImpl;
import flc.ast.databinding.ItemPianoScoreBindingImpl;
import flc.ast.databinding.ItemRecommendMusicBindingImpl;
import flc.ast.databinding.ItemRecordListBindingImpl;
import flc.ast.databinding.ItemVideoBindingImpl;
import flc.ast.databinding.ItemVideoCourseBindingImpl;
import stark.common.basic.view.StkTextView;

/**
 * What the data binding compiler would generate: DataBindingUtil asks it for the binding of each
 * inflated layout. One case per layout that has a binding: it finds the views by id (findViewById
 * takes the type of the parameter it fills) and passes them in the constructor's order; a view
 * that is the layout's root is passed as {@code v}. Layouts without a case get no binding. A
 * screen layout adds a line such as
 * {@code case R.layout.activity_hot_music: return tag(v, new ActivityHotMusicBindingImpl(c, v,
 * v.findViewById(R.id.rootLayout), v.findViewById(R.id.hotTitleView), v.findViewById(R.id.hotRecycler)));}
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        switch (layoutId) {
            case R.layout.item_hot_muisc: return tag(v, new ItemHotCourseBindingImpl(c, v, 0));
            case R.layout.item_hot_music: return tag(v, new ItemHotMusicBindingImpl(c, v, 0));
            case R.layout.item_music_title: return tag(v, new ItemMusicTitleBindingImpl(c, v, (StkTextView) v));
            case R.layout.item_music_title2: return tag(v, new ItemMusicTitle2BindingImpl(c, v, (TextView) v));
            case R.layout.item_recommend: return tag(v, new ItemPianoScoreBindingImpl(c, v, 0));
            case R.layout.item_recommend_music: return tag(v, new ItemRecommendMusicBindingImpl(c, v, 0));
            case R.layout.item_record_music: return tag(v, new ItemRecordListBindingImpl(c, v, 0));
            case R.layout.item_video_pic: return tag(v, new ItemVideoBindingImpl(c, v, 0));
            case R.layout.item_video_latest: return tag(v, new ItemVideoCourseBindingImpl(c, v, 0));
            case R.layout.activity_piano_score: return tag(v, new ActivityPianoScoreBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.titleView), v.findViewById(R.id.refreshLayout), v.findViewById(R.id.scoreRecycler)));
            case R.layout.activity_piano_score_details: return tag(v, new ActivityPianoScoreDetailsBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.ivScoreBack), v.findViewById(R.id.ivScoreCollection), v.findViewById(R.id.ivScore),
                    v.findViewById(R.id.ivScoreShare), v.findViewById(R.id.tvScoreCount), v.findViewById(R.id.tvScoreName)));
            case R.layout.activity_see_pic: return tag(v, new ActivitySeePicBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.ivSeeBack), v.findViewById(R.id.ivSeeCollection), v.findViewById(R.id.ivSeeShare), v.findViewById(R.id.webView)));
            case R.layout.activity_see_video: return tag(v, new ActivitySeeVideoBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.videoPlayer), v.findViewById(R.id.ivBack), v.findViewById(R.id.ivCollection), v.findViewById(R.id.ivShare)));
            case R.layout.activity_collection: return tag(v, new ActivityCollectionBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.collectionBack), v.findViewById(R.id.picIndicator), v.findViewById(R.id.videoIndicator),
                    v.findViewById(R.id.picTab), v.findViewById(R.id.videoTab), v.findViewById(R.id.picRecycler),
                    v.findViewById(R.id.videoRecycler), v.findViewById(R.id.picTabText), v.findViewById(R.id.videoTabText)));
            case R.layout.activity_love_music: return tag(v, new ActivityLoveMusicBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.loveTitleView), v.findViewById(R.id.loveRecycler)));
            case R.layout.fragment_pic: return tag(v, new FragmentPicBindingImpl(c, v, (SmartRefreshLayout) v, v.findViewById(R.id.picList)));
            case R.layout.fragment_video: return tag(v, new FragmentVideoBinding(c, v, (SmartRefreshLayout) v, v.findViewById(R.id.videoList)));
            default: return null;
        }
    }

    /**
     * Marks the root so that DataBindingUtil.getBinding(root) finds the binding.
     */
    private static ViewDataBinding tag(View root, ViewDataBinding binding) {
        binding.setRootTag(root);
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; there are none.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The layouts carry no "layout/..." tags, so a view bound without its layout id has none.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
