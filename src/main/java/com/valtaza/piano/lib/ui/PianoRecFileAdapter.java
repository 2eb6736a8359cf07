/*
 * List adapter for recorded audio files with one item provider. The public playing and playingFile
 * fields are read and updated from outside, e.g. by PianoRecFragment.
 */
package com.valtaza.piano.lib.ui;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import ui.adapter.MultiItemProvider;

public class PianoRecFileAdapter extends StkProviderMultiAdapter<File> {

    public boolean playing = false;

    public File playingFile;

    public PianoRecFileAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(this, 6));
    }

}
