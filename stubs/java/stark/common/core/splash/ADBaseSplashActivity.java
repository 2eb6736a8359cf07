// Stand-in for the maker's app framework (stark.common): the splash screen base. Not the real library.
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import launch.SplashCallback;
import splash.SplashAdProvider;

/**
 * Shows the registered splash ad in a full-screen container; when the splash ends (at once when
 * no provider is registered) it opens the main activity and closes.
 */
public abstract class ADBaseSplashActivity extends Activity implements SplashCallback {

    protected abstract Class<? extends Activity> getMainActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        SplashAdProvider.showSplash(this, container);
    }

    @Override
    public void onSplashEnd() {
        startActivity(new Intent(this, getMainActivityClass()));
        finish();
    }
}
