/*
 * Drives paged loading of video data for a VideoFragment and applies the results. A refresh resets
 * the page to 1 and a load-more raises it by one, and each then calls loadVideoData. On its
 * arrival, onResult reads the page again to pick between replacing and appending the video
 * adapter's list and to stop the matching refresh-layout animation.
 */
package app.fragment;

import callback.ResultListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.fragment.VideoFragment;

import java.util.List;

import refresh.RefreshLoadListener;

public final class VideoLoadListener implements RefreshLoadListener, ResultListener
{
    public final VideoFragment fragment;

    public VideoLoadListener( VideoFragment f )
    {
        this.fragment = f;
    }

    @Override
    public void onRefresh()
    {
		VideoFragment videoFragment = this.fragment;
		VideoFragment.setPage(videoFragment, 1);
		VideoFragment.loadVideoData(videoFragment);
    }

    @Override
    public void onLoadMore()
    {
		VideoFragment videoFragment = this.fragment;
		// For example, after two pages have loaded, a load-more sets page 3 and its result is
		// appended.
		VideoFragment.setPage(videoFragment, VideoFragment.getPage(videoFragment) + 1);
		VideoFragment.loadVideoData(videoFragment);
    }

    /**
     * On success and failure alike, page 1 ends with finishRefresh() and later pages with
     * finishLoadMore(). Only successful results touch the adapter: set on page 1, appended after
     * that.
     */
    @Override
    public void onResult( boolean success, String errorMessage, Object object )
    {
        // The list is cast up front, but a failed result uses only the message.
        List videoList = (List) object;
		VideoFragment videoFragment = this.fragment;
		if (success) {
			if (VideoFragment.getPage(videoFragment) == 1) {
				VideoFragment.getVideoAdapter(videoFragment).setList(videoList);
				videoFragment.mDataBinding.refreshLayout.finishRefresh();
			} else {
				VideoFragment.getVideoAdapter(videoFragment).addData(videoList);
				videoFragment.mDataBinding.refreshLayout.finishLoadMore();
			}
		} else {
			// The toast comes first, and the page still decides which animation to stop, so a
			// failed load-more leaves the existing list intact.
			ToastUtils.showShort(errorMessage);
			if (VideoFragment.getPage(videoFragment) == 1) {
				videoFragment.mDataBinding.refreshLayout.finishRefresh();
			} else {
				videoFragment.mDataBinding.refreshLayout.finishLoadMore();
			}
		}
    }
}
