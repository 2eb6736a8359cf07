/*
 * Serves a RecommendFragment as both a banner click handler and a result listener. The type given
 * at construction decides what a result feeds. Type 0 fills the video adapter, type 1 the
 * hot-course adapter, and any other type hands the list to the fragment's banner setup. Every
 * failure only shows a toast. Banner clicks open one of four activities by position.
 */
package app.fragment;

import callback.ResultListener;

import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.listener.OnBannerListener;

import app.ui.activity.HotMusicActivity;
import app.ui.activity.MusicLibraryActivity;
import app.ui.activity.PianoActivity;
import app.ui.activity.PianoScoreActivity;
import flc.ast.fragment.RecommendFragment;

import java.util.List;

public final class RecommendCallback implements ResultListener, OnBannerListener
{
    public final RecommendFragment fragment;

	/**
	 * Fixed per instance, so each kind of load needs its own callback built with the matching
	 * type.
	 */
	public final int type;

    public RecommendCallback( RecommendFragment fragment, int type )
    {
		this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick( Object obj, int pos )
    {
        RecommendFragment fragment = this.fragment;
        // Positions 0 to 3 each open one activity, and any other position does nothing.
        switch ( pos )
        {
            case 0:
                fragment.startActivity( HotMusicActivity.class );
                return;
            case 1:
                fragment.startActivity( PianoActivity.class );
                return;
            case 2:
                fragment.startActivity( MusicLibraryActivity.class );
                return;
            case 3:
				fragment.startActivity( PianoScoreActivity.class );
        }
    }

	@Override
	public void onResult(boolean success,String msg,Object data){
		switch( this.type ){
			case 0: {
				List videoList = (List) data;
				RecommendFragment fragment = this.fragment;
				if (success){
					RecommendFragment.getVideoAdapter(fragment).setList(videoList);
				}else{
					ToastUtils.showShort(msg);
				}
				break;
			}
			case 1: {
				List hotCourseList = (List) data;
				RecommendFragment fragment = this.fragment;
				if (success){
					RecommendFragment.getHotCourseAdapter(fragment).setList(hotCourseList);
				}else{
					ToastUtils.showShort(msg);
				}
				break;
			}
			// Any type other than 0 or 1, such as 2 or -1, is treated as banner data.
			default: {
				List bannerData = (List) data;
				RecommendFragment fragment = this.fragment;
				if (success) {
    					// The list is passed to the fragment's own banner handling rather than to
    					// an adapter.
    					RecommendFragment.applyBannerControl(fragment, bannerData);
				} else {
    					ToastUtils.showShort(msg);
				}
				break;
			}
		}
	}
}
