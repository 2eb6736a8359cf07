/*
 * Hosts PianoRecFragment. The layout provides fl_container, and initView adds a new fragment into
 * it; initData does nothing.
 */
package com.valtaza.piano.lib.ui;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoRecListBinding;

import stark.common.basic.base.BaseNoModelActivity;

public class PianoRecListActivity extends BaseNoModelActivity<ActivityPianoRecListBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_piano_rec_list;
    }

    @Override
    public void initView() {
        FragmentUtils.add(
                getSupportFragmentManager(),
                new PianoRecFragment(),
                R.id.fl_container);
    }

    @Override
    public void initData() {
    }
}
