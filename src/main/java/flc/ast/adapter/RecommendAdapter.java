/*
 * Adapter for MidFileBean items, built with 1, with one MultiItemProvider given this adapter and
 * 3.
 */
package flc.ast.adapter;

import ui.adapter.MultiItemProvider;

import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class RecommendAdapter extends StkProviderMultiAdapter<MidFileBean> {

    /**
     * Raw list; it stays null until something assigns it, since the constructor does not.
     */
    public List mResIdList;

    public RecommendAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(this, 3));
    }
}
