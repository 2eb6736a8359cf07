package com.valtaza.more.about;

import com.valtaza.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import ui.adapter.MultiItemProvider;

/**
 * The rows of the about list; the provider hides the divider of the last row.
 */
public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(this, 5));
    }
}
