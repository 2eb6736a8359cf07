package flc.ast.adapter;

import ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

/**
 * The recommended videos row: one StkItemProvider built with 2.
 */
public class VideoAdapter extends StkProviderMultiAdapter<StkResBean> {

    public VideoAdapter() {
        addItemProvider(new StkItemProvider(2));
    }
}
