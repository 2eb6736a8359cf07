/*
 * Drives paged loading of picture-course data for a PicFragment and applies the results. A refresh
 * resets the page to 1 and a load-more raises it by one, and each then calls loadPicCourseData.
 * When the result arrives, onResult reads the page again to choose between replacing and appending
 * the adapter list. That choice therefore depends on the page as it stands at that moment.
 */
package app.fragment;

import callback.ResultListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.fragment.PicFragment;

import java.util.List;

import refresh.RefreshLoadListener;

public final class PicLoadListener implements RefreshLoadListener, ResultListener
{
    public final PicFragment fragment;

    public PicLoadListener( PicFragment f )
    {
        this.fragment = f;
    }

    @Override
    public void onRefresh()
    {
        PicFragment.setPage( this.fragment, 1 );
        PicFragment.loadPicCourseData( this.fragment );
    }

    @Override
    public void onLoadMore()
    {
        // For example, a load-more after page 1 sets page 2 before the request, so its result is
        // appended.
        PicFragment.setPage( this.fragment, PicFragment.getPage( this.fragment ) + 1 );
        PicFragment.loadPicCourseData( this.fragment );
    }

    /**
     * Page 1 replaces the adapter list and ends with finishRefresh(). Later pages append and end with
     * finishLoadMore(). On failure the same page rule picks one of them after showing the message.
     */
    @Override
    public void onResult( boolean success, String errorMessage, Object object )
    {
        // The cast runs before the success check, and a failed result never uses the list.
        List list = (List) object;
	PicFragment fragment = this.fragment;
        if ( success )
        {
            if ( PicFragment.getPage( this.fragment ) == 1 )
            {
                PicFragment.getHotCourseAdapter( fragment ).setList( list );
		fragment.mDataBinding.refreshLayout.finishRefresh();
            }
            else
            {
                PicFragment.getHotCourseAdapter( fragment ).addData( list );
		fragment.mDataBinding.refreshLayout.finishLoadMore();
            }
        }
        else
        {
            // The message is shown before the refresh layout is told to stop, so the spinner is
            // not left running after a failure.
            ToastUtils.showShort( errorMessage );
            if ( PicFragment.getPage( fragment ) == 1 )
		fragment.mDataBinding.refreshLayout.finishRefresh();
            else
		fragment.mDataBinding.refreshLayout.finishLoadMore();
        }
    }
}
