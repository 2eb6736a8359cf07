/*
 * List adapter for song category names. selectedPosition starts at -1, below every row index, so
 * no row matches until it is set.
 */
package com.valtaza.piano.lib.ui;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import ui.adapter.MultiItemProvider;

public class PianoSongCategoryAdapter extends StkProviderMultiAdapter<String> {

    public int selectedPosition = -1;

    public PianoSongCategoryAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(this, 7));
    }

}
