/*
 * Lets the user choose which clef the staff exercise uses and toggle the timed prompt. Both
 * choices are written to the StaffManager singleton, which the exercise screen reads when it
 * builds its view. The clef options are all StaffClefType values, shown in a horizontal list. The
 * fragment itself is registered as the item click listener.
 */
package com.valtaza.piano.lib.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffSettingBinding;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

import app.piano.listeners.ShowPromptListener;

public class StaffSettingFragment extends BaseNoModelFragment<FragmentPianoStaffSettingBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_setting;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A horizontal LinearLayoutManager lays the clef choices out side by side in one row.
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mDataBinding.categoryRecycler.setLayoutManager(layoutManager);
        StaffClefAdapter staffClefAdapter = new StaffClefAdapter();
        staffClefAdapter.setOnItemClickListener(this);
        staffClefAdapter.setNewInstance(getData());
        mDataBinding.categoryRecycler.setAdapter(staffClefAdapter);

        // The switch is set from the stored value before its listener is attached, so the initial
        // setChecked does not reach ShowPromptListener.
        mDataBinding.swPrompt.setChecked(StaffManager.getInstance().isShowPrompt());
        mDataBinding.swPrompt.setOnCheckedChangeListener(new ShowPromptListener());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StaffClefAdapter staffClefAdapter = (StaffClefAdapter) adapter;
        StaffClefType clef = staffClefAdapter.getItem(position);
        // Tapping the clef that is already active does nothing. Otherwise the new clef is stored
        // and every row is rebound against it.
        if (StaffManager.getInstance().getStaffClefType() != clef) {
            StaffManager.getInstance().setStaffClefType(clef);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Copies the enum values into a mutable list in declaration order, so the list shows every
     * clef type.
     */
    private List<StaffClefType> getData() {
        List<StaffClefType> list = new ArrayList<>();
        StaffClefType[] clefTypes = StaffClefType.values();
        for (StaffClefType clef : clefTypes) {
            list.add(clef);
        }
        return list;
    }
}
