/*
 * Turns each inflated layout id into a newly built binding for that layout. getDataBinder switches
 * on the id, finds the child views the binding's constructor asks for, and passes the result
 * through tag so the root view keeps it. Several item layouts pass only the component, the root
 * and 0. The multi-view, tag-lookup and BR-name methods answer with null, 0 or a name for id 0
 * alone, so only single-root layouts that have a case here get a binding.
 */
package androidx.databinding;

import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtaza.piano.lib.databinding.ActivityPianoFreeTrainBinding;
import com.valtaza.piano.lib.databinding.ActivityPianoRecListBinding;
import com.valtaza.piano.lib.databinding.ActivityPianoSongListBinding;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.databinding.DialogPianoRecRenameBinding;
import com.valtaza.piano.lib.databinding.FragmentPianoRecListBinding;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffExerciseBinding;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffSettingBinding;
import com.valtaza.piano.lib.databinding.PianoLayoutEmptyBinding;

import flc.ast.R;
import flc.ast.databinding.ActivityCollectionBindingImpl;
import flc.ast.databinding.ActivityHotMusicBindingImpl;
import flc.ast.databinding.ActivityLoveMusicBindingImpl;
import flc.ast.databinding.ActivityMusicLibraryBindingImpl;
import flc.ast.databinding.ActivityMusicListBindingImpl;
import flc.ast.databinding.ActivityPianoBindingImpl;
import flc.ast.databinding.ActivityPianoScoreBindingImpl;
import flc.ast.databinding.ActivityPianoScoreDetailsBindingImpl;
import flc.ast.databinding.ActivityPianoTrainBindingImpl;
import flc.ast.databinding.ActivityRecordListBindingImpl;
import flc.ast.databinding.ActivitySeePicBindingImpl;
import flc.ast.databinding.ActivitySeeVideoBindingImpl;
import flc.ast.databinding.DialogAppreciateBindingImpl;
import flc.ast.databinding.DialogPracticeBindingImpl;
import flc.ast.databinding.DialogRecordBindingImpl;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.databinding.FragmentMineBinding;
import flc.ast.databinding.FragmentMusicScoreBindingImpl;
import flc.ast.databinding.FragmentPianoBindingImpl;
import flc.ast.databinding.FragmentPicBindingImpl;
import flc.ast.databinding.FragmentRecommendBindingImpl;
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

    /**
     * Each call builds a fresh binding and nothing is cached, so inflating a layout twice gives
     * two bindings, each tagged on its own root. findViewById searches only below v, so ids such
     * as rootLayout, emptyView or ivBack can repeat across layouts without clashing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        switch (layoutId) {
            // Layout names and binding class names don't line up in this block: item_hot_muisc
            // builds ItemHotCourseBindingImpl and item_recommend builds ItemPianoScoreBindingImpl.
            // The case line, not the names, decides which binding an item gets.
            case R.layout.item_hot_muisc: return tag(v, new ItemHotCourseBindingImpl(c, v, 0));
            case R.layout.item_hot_music: return tag(v, new ItemHotMusicBindingImpl(c, v, 0));
            // Here the root itself is the one bound view, cast to StkTextView; if the layout's
            // root is any other type, the cast throws ClassCastException when the layout is bound.
            case R.layout.item_music_title: return tag(v, new ItemMusicTitleBindingImpl(c, v, (StkTextView) v));
            // Same pattern with a plain TextView root; the cast is the only check on the layout's
            // shape.
            case R.layout.item_music_title2: return tag(v, new ItemMusicTitle2BindingImpl(c, v, (TextView) v));
            case R.layout.item_recommend: return tag(v, new ItemPianoScoreBindingImpl(c, v, 0));
            case R.layout.item_recommend_music: return tag(v, new ItemRecommendMusicBindingImpl(c, v, 0));
            case R.layout.item_record_music: return tag(v, new ItemRecordListBindingImpl(c, v, 0));
            case R.layout.item_video_pic: return tag(v, new ItemVideoBindingImpl(c, v, 0));
            case R.layout.item_video_latest: return tag(v, new ItemVideoCourseBindingImpl(c, v, 0));
            // findViewById returns null for an id that is absent from this layout, and that null
            // reaches the constructor unchanged, because nothing here checks it.
            case R.layout.activity_hot_music: return tag(v, new ActivityHotMusicBindingImpl(c, v,
                    v.findViewById(R.id.rootLayout), v.findViewById(R.id.hotTitleView), v.findViewById(R.id.hotRecycler)));
            case R.layout.activity_music_library: return tag(v, new ActivityMusicLibraryBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.libraryTitleView), v.findViewById(R.id.musicRecycler), v.findViewById(R.id.categoryRecycler)));
            case R.layout.activity_music_list: return tag(v, new ActivityMusicListBindingImpl(c, v, v.findViewById(R.id.backView),
                    v.findViewById(R.id.importView), v.findViewById(R.id.emptyView), v.findViewById(R.id.libraryRecycler),
                    v.findViewById(R.id.titleRecycler)));
            // findViewById takes its type from the parameter it fills. Swapping two arguments of
            // different view types still compiles and fails only at bind time with
            // ClassCastException. Swapping two of the same type binds each slot to the wrong view
            // with no error.
            case R.layout.activity_piano: return tag(v, new ActivityPianoBindingImpl(c, v, v.findViewById(R.id.keyAddButton),
                    v.findViewById(R.id.backButton), v.findViewById(R.id.musicListButton), v.findViewById(R.id.recordListButton),
                    v.findViewById(R.id.previewButton), v.findViewById(R.id.recordButton), v.findViewById(R.id.keyRemoveButton),
                    v.findViewById(R.id.stopButton), v.findViewById(R.id.keyboard), v.findViewById(R.id.scrollBar),
                    v.findViewById(R.id.timeText)));
            // ivTrainN, sbProgress, scrollBar and pianoView come back in activity_piano_song_train
            // at other positions. Each list follows its own constructor, so copying a line between
            // the two cases would misplace views.
            case R.layout.activity_piano_train: return tag(v, new ActivityPianoTrainBindingImpl(c, v, v.findViewById(R.id.llyTrainAdd),
                    v.findViewById(R.id.ivTrainBack), v.findViewById(R.id.ivTrainN), v.findViewById(R.id.llyTrainMinus),
                    v.findViewById(R.id.ivTrainRecord), v.findViewById(R.id.ivTrainStop), v.findViewById(R.id.llyTrainRecording),
                    v.findViewById(R.id.sbProgress), v.findViewById(R.id.scrollBar), v.findViewById(R.id.pianoView),
                    v.findViewById(R.id.tvTrainRecordTime)));
            // emptyText is the title that goes back (R.id.emptyText).
            case R.layout.activity_record_list: return tag(v, new ActivityRecordListBindingImpl(c, v,
                    v.findViewById(R.id.emptyText), v.findViewById(R.id.emptyView), v.findViewById(R.id.recordList)));
            case R.layout.dialog_appreciate: return tag(v, new DialogAppreciateBindingImpl(c, v,
                    v.findViewById(R.id.firstIcon), v.findViewById(R.id.secondIcon)));
            // Eight views: the two icons, then ivStar1 through ivStar5 in rising order, then
            // tvScore. The binding receives the stars in that order.
            case R.layout.dialog_practice: return tag(v, new DialogPracticeBindingImpl(c, v, v.findViewById(R.id.practiceFirstIcon),
                    v.findViewById(R.id.practiceSecondIcon), v.findViewById(R.id.ivStar1), v.findViewById(R.id.ivStar2),
                    v.findViewById(R.id.ivStar3), v.findViewById(R.id.ivStar4), v.findViewById(R.id.ivStar5), v.findViewById(R.id.tvScore)));
            // The order is inputText, confirmButton, closeButton; dialog_piano_rec_rename passes
            // the same ids with closeButton before confirmButton.
            case R.layout.dialog_record: return tag(v, new DialogRecordBindingImpl(c, v, v.findViewById(R.id.inputText),
                    v.findViewById(R.id.confirmButton), v.findViewById(R.id.closeButton)));
            // Bindings without the Impl suffix are built the same way as the Impl ones.
            case R.layout.activity_piano_free_train: return tag(v, new ActivityPianoFreeTrainBinding(c, v, v.findViewById(R.id.tvSongList),
                    v.findViewById(R.id.tvKeyAdd), v.findViewById(R.id.ivBack), v.findViewById(R.id.tvKeyMinus),
                    v.findViewById(R.id.tvRecList), v.findViewById(R.id.ivRecord), v.findViewById(R.id.keyboard), v.findViewById(R.id.scrollBar)));
            // Only the component and the root are passed; this binding receives no child views.
            case R.layout.activity_piano_rec_list: return tag(v, new ActivityPianoRecListBinding(c, v));
            // The empty view is looked up once and bound twice. It gets its own
            // PianoLayoutEmptyBinding, tagged on the empty view so DataBindingUtil.getBinding on
            // it finds that binding, and the inner binding goes into the fragment binding in the
            // view's place. The view is cast to TextView, so it must be one.
            case R.layout.fragment_piano_rec_list: View empty = v.findViewById(R.id.emptyView);
                return tag(v, new FragmentPianoRecListBinding(c, v, v.findViewById(R.id.rootLayout),
                        tag(empty, new PianoLayoutEmptyBinding(c, empty, (TextView) empty)), v.findViewById(R.id.ivBack),
                        v.findViewById(R.id.recordList)));
            case R.layout.dialog_piano_rec_rename: return tag(v, new DialogPianoRecRenameBinding(c, v, v.findViewById(R.id.inputText),
                    v.findViewById(R.id.closeButton), v.findViewById(R.id.confirmButton)));
            case R.layout.fragment_piano_staff_exercise: return tag(v, new FragmentPianoStaffExerciseBinding(c, v,
                    v.findViewById(R.id.ivBack), v.findViewById(R.id.ivSetting), v.findViewById(R.id.keyboard),
                    v.findViewById(R.id.staffView), v.findViewById(R.id.tvCount)));
            case R.layout.fragment_piano_staff_setting: return tag(v, new FragmentPianoStaffSettingBinding(c, v,
                    v.findViewById(R.id.ivBack), v.findViewById(R.id.categoryRecycler), v.findViewById(R.id.swPrompt)));
            case R.layout.activity_piano_song_list: return tag(v, new ActivityPianoSongListBinding(c, v, v.findViewById(R.id.ivBack),
                    v.findViewById(R.id.importView), v.findViewById(R.id.categoryRecycler), v.findViewById(R.id.musicRecycler),
                    v.findViewById(R.id.emptyView)));
            case R.layout.activity_piano_song_train: return tag(v, new ActivityPianoSongTrainBinding(c, v, v.findViewById(R.id.ivBack),
                    v.findViewById(R.id.tvName), v.findViewById(R.id.ivTrainN), v.findViewById(R.id.llyTrainMinus),
                    v.findViewById(R.id.llyTrainAdd), v.findViewById(R.id.ivTrainRecord), v.findViewById(R.id.ivTrainStop),
                    v.findViewById(R.id.ivReplay), v.findViewById(R.id.ivNext), v.findViewById(R.id.sbProgress),
                    v.findViewById(R.id.scrollBar), v.findViewById(R.id.pianoView)));
            // refreshLayout is found here as a child by id, whereas fragment_pic and
            // fragment_video below pass a SmartRefreshLayout that is their root.
            case R.layout.activity_piano_score: return tag(v, new ActivityPianoScoreBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.titleView), v.findViewById(R.id.refreshLayout), v.findViewById(R.id.scoreRecycler)));
            case R.layout.activity_piano_score_details: return tag(v, new ActivityPianoScoreDetailsBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.ivScoreBack), v.findViewById(R.id.ivScoreCollection), v.findViewById(R.id.ivScore),
                    v.findViewById(R.id.ivScoreShare), v.findViewById(R.id.tvScoreCount), v.findViewById(R.id.tvScoreName)));
            case R.layout.activity_see_pic: return tag(v, new ActivitySeePicBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.ivSeeBack), v.findViewById(R.id.ivSeeCollection), v.findViewById(R.id.ivSeeShare), v.findViewById(R.id.webView)));
            case R.layout.activity_see_video: return tag(v, new ActivitySeeVideoBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.videoPlayer), v.findViewById(R.id.ivBack), v.findViewById(R.id.ivCollection), v.findViewById(R.id.ivShare)));
            // Ten views in four pairs (indicators, tabs, recyclers, tab texts), with pic before
            // video in each pair. Reversing a pair of same-typed views would still compile and
            // bind each tab to the other's view.
            case R.layout.activity_collection: return tag(v, new ActivityCollectionBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.collectionBack), v.findViewById(R.id.picIndicator), v.findViewById(R.id.videoIndicator),
                    v.findViewById(R.id.picTab), v.findViewById(R.id.videoTab), v.findViewById(R.id.picRecycler),
                    v.findViewById(R.id.videoRecycler), v.findViewById(R.id.picTabText), v.findViewById(R.id.videoTabText)));
            case R.layout.activity_love_music: return tag(v, new ActivityLoveMusicBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.loveTitleView), v.findViewById(R.id.loveRecycler)));
            // The root is cast to SmartRefreshLayout and passed as the refresh view; a root of any
            // other type throws ClassCastException here.
            case R.layout.fragment_pic: return tag(v, new FragmentPicBindingImpl(c, v, (SmartRefreshLayout) v, v.findViewById(R.id.picList)));
            case R.layout.fragment_video: return tag(v, new FragmentVideoBinding(c, v, (SmartRefreshLayout) v, v.findViewById(R.id.videoList)));
            case R.layout.fragment_music_score: return tag(v, new FragmentMusicScoreBindingImpl(c, v, v.findViewById(R.id.rootLayout),
                    v.findViewById(R.id.bottomLayout), v.findViewById(R.id.nextPageButton), v.findViewById(R.id.hotMusicButton),
                    v.findViewById(R.id.musicLibraryButton), v.findViewById(R.id.pianoScoreButton), v.findViewById(R.id.pianoScoreRecyclerView),
                    v.findViewById(R.id.recommendRecyclerView)));
            // bottomLayout comes before rootLayout here; it is the only case in this switch where
            // rootLayout is not the first view passed.
            case R.layout.fragment_piano: return tag(v, new FragmentPianoBindingImpl(c, v, v.findViewById(R.id.bottomLayout),
                    v.findViewById(R.id.rootLayout), v.findViewById(R.id.addButton), v.findViewById(R.id.keyList)));
            case R.layout.fragment_recommend: return tag(v, new FragmentRecommendBindingImpl(c, v, v.findViewById(R.id.banner),
                    v.findViewById(R.id.bottomLayout), v.findViewById(R.id.indicatorContainer), v.findViewById(R.id.hotCourseRecyclerView),
                    v.findViewById(R.id.videoRecyclerView)));
            case R.layout.fragment_home: return tag(v, new FragmentHomeBinding(c, v, v.findViewById(R.id.tabLayout), v.findViewById(R.id.viewPager)));
            case R.layout.fragment_mine: return tag(v, new FragmentMineBinding(c, v, v.findViewById(R.id.collectionRow),
                    v.findViewById(R.id.loveMusicRow), v.findViewById(R.id.freePlayRow), v.findViewById(R.id.staffExerciseRow),
                    v.findViewById(R.id.aboutRow)));
            // Any id not listed falls to null, including a layout whose binding class exists but
            // has no case here, so that layout gets no binding from this mapper.
            default: return null;
        }
    }

    /**
     * Marks the root so that DataBindingUtil.getBinding(root) finds the binding.
     */
    private static <T extends ViewDataBinding> T tag(View root, T binding) {
        // setRootTag stores the binding on the root, and the same binding is returned, so each
        // case can build, tag and return it in one expression.
        binding.setRootTag(root);
        return binding;
    }

    /**
     * Always null, so a request to bind several root views at once yields no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; there are none.
        return null;
    }

    /**
     * Returning 0 means no tag string is ever turned into a layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // The layouts carry no "layout/..." tags, so a view bound without its layout id has none.
        return 0;
    }

    /**
     * Id 0 is the data binding "_all" id; every other id has no name here and maps to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
