/*
 * Shows the staff exercise screen by inflating its layout and placing a StaffExerciseFragment in
 * the root container.
 */
package com.valtaza.piano.lib.ui;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.piano.lib.R;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Hosts the staff exercise in @id/rootLayout, where its settings page replaces it.
 */
public class StaffExerciseActivity extends BaseNoModelActivity<ViewDataBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_staff_exercise;
    }

    @Override
    public void initView() {
        // The check stops a second copy from being added when the fragment manager has already
        // restored the fragment after the activity is recreated.
        if (getSupportFragmentManager().findFragmentById(R.id.rootLayout) == null) {
            FragmentUtils.add(getSupportFragmentManager(), new StaffExerciseFragment(), R.id.rootLayout);
        }
    }

    @Override
    public void initData() {
    }
}
