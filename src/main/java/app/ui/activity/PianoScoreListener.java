package app.ui.activity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import callback.ResultListener;
import refresh.RefreshLoadListener;

/**
 * Pages the score list: refresh goes back to page 1, and load more moves to the next page. The
 * result is then applied according to the current page.
 */
public final class PianoScoreListener implements RefreshLoadListener, ResultListener {
    public final PianoScoreActivity activity;

    public PianoScoreListener(PianoScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        PianoScoreActivity activity = this.activity;
        PianoScoreActivity.setPage(activity, 1);
        PianoScoreActivity.loadData(activity);
    }

    @Override
    public void onLoadMore() {
        PianoScoreActivity activity = this.activity;
        // The page is increased before loadData, which reads it.
        PianoScoreActivity.setPage(activity, PianoScoreActivity.getPage(activity) + 1);
        PianoScoreActivity.loadData(activity);
    }

    @Override
    public void onResult(boolean success, String errorMessage, Object list) {
        List scoreList = (List) list;
        PianoScoreActivity activity = this.activity;
        if (success) {
            // Page 1 replaces the list and ends the refresh with finishRefresh. Later pages append
            // and end the load-more with finishLoadMore.
            if (PianoScoreActivity.getPage(activity) == 1) {
                PianoScoreActivity.getScoreAdapter(activity).setList(scoreList);
                activity.mDataBinding.refreshLayout.finishRefresh();
                return;
            }
            PianoScoreActivity.getScoreAdapter(activity).addData(scoreList);
            activity.mDataBinding.refreshLayout.finishLoadMore();
            return;
        }
        // On failure the error is shown, and the same finishRefresh or finishLoadMore call still
        // runs so the layout does not stay in its loading state.
        ToastUtils.showShort(errorMessage);
        if (PianoScoreActivity.getPage(activity) == 1) {
            activity.mDataBinding.refreshLayout.finishRefresh();
            return;
        }
        activity.mDataBinding.refreshLayout.finishLoadMore();
    }
}
