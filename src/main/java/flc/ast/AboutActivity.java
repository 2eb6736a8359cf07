/*
 * Shows a two-row list, the app's name and its formatted version, under a title that closes the
 * screen. initView wires the title to this activity's click callback and fills the list, and
 * initData has nothing to load.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;

import java.util.Arrays;

/**
 * About: the app's name and version; the title goes back.
 */
public class AboutActivity extends BaseAc<ViewDataBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        // The activity is the listener, so this click arrives in onClickCallback below.
        findViewById(R.id.aboutTitle).setOnClickListener(this);
        RecyclerView aboutList = findViewById(R.id.aboutList);
        aboutList.setLayoutManager(new LinearLayoutManager(this));
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        aboutList.setAdapter(adapter);
        // Row order follows the list: the name first, then the version text formatted by the
        // about_version string.
        adapter.setList(Arrays.asList(new AboutItem(AppUtils.getAppName()),
                new AboutItem(getString(R.string.about_version, AppUtils.getAppVersionName()))));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Only the title is wired to this callback, so any click here ends the screen.
        finish();
    }
}
