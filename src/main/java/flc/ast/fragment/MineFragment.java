/*
 * Turns the mine page's five rows into launchers. initView makes the fragment the click listener
 * for every row, and onClickCallback matches the clicked view's id to one activity and starts it.
 * An id that matches no row does nothing.
 */
package flc.ast.fragment;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;
import com.valtaza.piano.lib.ui.StaffExerciseActivity;

import flc.ast.AboutActivity;
import flc.ast.R;
import app.ui.activity.CollectionActivity;
import app.ui.activity.LoveMusicActivity;
import flc.ast.databinding.FragmentMineBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Mine tab: one row for each screen that no other page opens.
 */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Every row shares this listener and the id branches below tell them apart, so a new row
        // needs both a listener here and a branch there.
        mDataBinding.collectionRow.setOnClickListener(this);
        mDataBinding.loveMusicRow.setOnClickListener(this);
        mDataBinding.freePlayRow.setOnClickListener(this);
        mDataBinding.staffExerciseRow.setOnClickListener(this);
        mDataBinding.aboutRow.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Each id is compared in turn, and at most one branch runs per click.
        int id = v.getId();
        if (id == R.id.collectionRow) {
            startActivity(CollectionActivity.class);
        } else if (id == R.id.loveMusicRow) {
            startActivity(LoveMusicActivity.class);
        } else if (id == R.id.freePlayRow) {
            // The free play and staff exercise screens come from the piano library.
            startActivity(PianoFreeTrainActivity.class);
        } else if (id == R.id.staffExerciseRow) {
            startActivity(StaffExerciseActivity.class);
        } else if (id == R.id.aboutRow) {
            // The last branch; a click from any other view falls through with no effect.
            startActivity(AboutActivity.class);
        }
    }
}
