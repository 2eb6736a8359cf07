/*
 * Adapter for String items, built with 1 and one MultiItemProvider given this adapter and 2.
 */
package flc.ast.adapter;

import ui.adapter.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicTitleAdapter2 extends StkProviderMultiAdapter<String> {

    /**
     * Starts at -1, which matches no row until a position is stored here.
     */
    public int selectedPosition = -1;

    public MusicTitleAdapter2() {
        super(1);
        addItemProvider(new MultiItemProvider(this, 2));
    }
}
