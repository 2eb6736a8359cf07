/*
 * Adapter for String items, built with 1 and one MultiItemProvider given this adapter and 1.
 */
package flc.ast.adapter;

import ui.adapter.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicTitleAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Starts at -1, which is no valid list position.
     */
    public int selectedPosition = -1;

    public MusicTitleAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(this, 1));
    }
}
