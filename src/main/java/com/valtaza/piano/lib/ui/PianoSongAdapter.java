/*
 * List adapter for MidFileBean songs, built from one StkItemProvider; it keeps no state of its
 * own.
 */
package com.valtaza.piano.lib.ui;

import com.valtaza.midi.lib.model.MidFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import ui.adapter.StkItemProvider;

public class PianoSongAdapter extends StkProviderMultiAdapter<MidFileBean> {
    public PianoSongAdapter() {
        super(1);
        addItemProvider(new StkItemProvider(4));
    }
}
