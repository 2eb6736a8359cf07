/*
 * Adapter for StkResBean items, built with 2, whose one row provider is a StkItemProvider created
 * with 1.
 */
package flc.ast.adapter;

import ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class PianoScoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public PianoScoreAdapter() {
        super(2);
        addItemProvider(new StkItemProvider(1));
    }
}
