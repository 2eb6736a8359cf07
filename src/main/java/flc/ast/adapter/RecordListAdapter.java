package flc.ast.adapter;

import ui.adapter.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

public class RecordListAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * Both positions start at 0, the default value for int fields.
     */
    public int selectedPosition;
    public int playingPosition;

    public RecordListAdapter() {
        addItemProvider(new MultiItemProvider(this, 4));
    }
}
