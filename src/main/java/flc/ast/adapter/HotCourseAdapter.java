/*
 * Multi-type adapter for StkResBean items; its only row provider is a StkItemProvider created with
 * 0.
 */
package flc.ast.adapter;

import ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class HotCourseAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HotCourseAdapter() {
        addItemProvider(new StkItemProvider(0));
    }
}
