/*
 * Plays the video in the static seeVideoBean through a GSY player and offers back, share and
 * collect actions. Collecting adds or removes the bean in a local copy of the saved collection and
 * writes the whole list back as JSON. Pause, resume and destroy are passed on to the player, and a
 * playback error shows a toast and closes the screen.
 */
package app.ui.activity;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySeeVideoBinding;
import flc.ast.util.CollectionPrefs;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class SeeVideoActivity extends BaseAc<ActivitySeeVideoBinding> implements VideoAllCallBack {

    /**
     * Must be set before this activity starts, because initView, initData and onClick all read it,
     * and getUrl fails on null.
     */
    public static StkResBean seeVideoBean;
    /**
     * Local copy of the saved collection; every toggle rewrites the whole list to preferences.
     */
    private List<StkResBean> mCollectionList;
    private boolean hasCollection;
    private StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;

    // Gives the player click listeners access to the player
    public static StandardGSYVideoPlayer getVideoPlayer(SeeVideoActivity activity) {
        return activity.videoPlayer;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mCollectionList = new ArrayList<>();
        hasCollection = false;

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivCollection.setOnClickListener(this);
        videoPlayer = mDataBinding.videoPlayer;
        // The title is empty because the title view is hidden on the next line.
        videoPlayer.setUp(seeVideoBean.getUrl(), true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Listener type 0 goes to the fullscreen button and type 1 to the back button, which is
        // hidden above.
        videoPlayer.getFullscreenButton().setOnClickListener(new SeeVideoClickListener(this, 0));
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new SeeVideoClickListener(this, 1));
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(this);

    }

    @Override
    public void onBackPressed() {
        // Detaching the callback first keeps player events that arrive while the screen closes
        // from reaching onPlayError.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void initData() {
        List<StkResBean> collectionList = CollectionPrefs.getVideoCollectionList();
        if (collectionList != null && collectionList.size() != 0) {
            mCollectionList.addAll(collectionList);
            // Membership is decided by List.contains, so it depends on StkResBean.equals.
            if (mCollectionList.contains(seeVideoBean)) {
                hasCollection = true;
            }
        }
        // The collection icon's selected state always mirrors hasCollection.
        mDataBinding.ivCollection.setSelected(hasCollection);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.video_status_bar)).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            // back
            finish();
        } else if (id == R.id.ivCollection) {
            // toggle collection and persist the list
            hasCollection = !hasCollection;
            mDataBinding.ivCollection.setSelected(hasCollection);
            if (hasCollection) {
                mCollectionList.add(seeVideoBean);
            } else {
                // remove(Object) drops only the first entry equal to the bean.
                mCollectionList.remove(seeVideoBean);
            }
            String json = com.blankj.utilcode.util.GsonUtils.toJson(mCollectionList);
            // The whole list is serialized with Gson and stored under key_video_collection_list,
            // replacing the earlier value.
            CollectionPrefs.prefs.put("key_video_collection_list", json);
        } else if (id == R.id.ivShare) {
            // share
            IntentUtil.shareText(mContext, seeVideoBean.getUrl());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player after the base activity's own teardown.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the activity's pause and resume on to the player, so playback halts while the
        // screen is hidden.
        videoPlayer.onVideoPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    /**
     * The callbacks from here to onTouchScreenSeekLight have empty bodies; the screen reacts only
     * to play errors.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        String message;
        // If the string resource cannot be found, the message falls back to the resource id
        // written as a number.
        try {
            message = com.blankj.utilcode.util.Utils.getApp().getString(R.string.video_play_error);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            message = String.valueOf(R.string.video_play_error);
        }
        ToastUtils.showShort(message);
        // Closes the screen after a play error instead of leaving a broken player open.
        finish();
    }

}
