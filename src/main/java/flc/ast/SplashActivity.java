package flc.ast;

import android.app.Activity;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The launcher: shows the splash ad, then the main screen.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected Class<? extends Activity> getMainActivityClass() {
        return HomeActivity.class;
    }
}
