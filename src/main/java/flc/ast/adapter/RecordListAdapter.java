package flc.ast.adapter;

import ui.adapter.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

public class RecordListAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * The playing recording's time played and its length, in ms; both start at 0.
     */
    public int playTime;
    public int totalTime;

    public RecordListAdapter() {
        addItemProvider(new MultiItemProvider(this, 4));
    }
}
