/*
 * Adapter for StkResBean items, built with 2, using one StkItemProvider created with 3.
 */
package flc.ast.adapter;

import ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class VideoCourseAdapter extends StkProviderMultiAdapter<StkResBean> {

    public VideoCourseAdapter() {
        super(2);
        addItemProvider(new StkItemProvider(3));
    }
}
