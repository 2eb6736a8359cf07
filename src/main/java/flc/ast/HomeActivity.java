package flc.ast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.MusicScoreFragment;
import flc.ast.fragment.PianoFragment;

/**
 * The main screen: a bottom bar of four pages, Home, Scores, Piano and Mine. The chosen page
 * replaces the shown one, so its view is built anew.
 */
public class HomeActivity extends BaseAc<ViewDataBinding> {

    private final Fragment[] mPages = {new HomeFragment(), new MusicScoreFragment(), new PianoFragment(), new MineFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        BottomNavigationView bottomBar = findViewById(R.id.bottomBar);
        // The menu items are in page order.
        bottomBar.setOnItemSelectedListener(item -> {
            showPage(item.getOrder());
            return true;
        });
        showPage(0);
    }

    private void showPage(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.pageContainer, mPages[index]).commit();
    }

    @Override
    public void initData() {
    }
}
