package com.valtaza.piano.lib.ui;

import com.valtaza.piano.lib.model.StaffClefType;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import ui.adapter.StkItemProvider;

public class StaffClefAdapter extends StkProviderMultiAdapter<StaffClefType> {
    public StaffClefAdapter() {
        super(1);
        // Any provider type past 4 binds the clef row.
        addItemProvider(new StkItemProvider(5));
    }
}
