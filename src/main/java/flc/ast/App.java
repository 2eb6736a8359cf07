package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import ads.HuaweiAdProvider;
import ads.HuaweiSplashAd;
import adcore.AdProvider;
import splash.SplashAdProvider;
import stark.common.basic.event.EventStatProxy;
import stark.common.core.appconfig.AppConfigManager;

/**
 * Sets up the utilities and the ads: the Huawei providers serve the splash and the screens' ad slots.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AdProvider.register(this, new HuaweiAdProvider(), new AppConfigManager.ADConfig("app-id", "banner-ad-id"));
        SplashAdProvider.register(new HuaweiSplashAd(), "splash-ad-id");
        // Every slot, top or bottom, shows a banner.
        EventStatProxy.getInstance().slotHandler = (activity, container, event) -> AdProvider.showBanner(activity, container);
    }
}
